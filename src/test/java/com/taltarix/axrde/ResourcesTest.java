/*
 * Checks, under Robolectric, that the app's strings, arrays and layouts load and fit the code that
 * reads them. Strings are run through MessageFormat to prove their placeholders take a value.
 * Array lengths are compared with fixed counts, or with the size of the AchievementType enum that
 * indexes them. Two dialog layouts are inflated so each view can be looked up by id and checked
 * for type.
 */
package com.taltarix.axrde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taltarix.axrde.model.AchievementType;

import java.text.MessageFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resources resolve through the ids of the committed R class. The manifest's application
 * class is not used here, so the test runs with a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

	/**
	 * Resources of the plain Application that the runner creates for each test.
	 */
	private Resources getResources() {
		return RuntimeEnvironment.getApplication().getResources();
	}

	private View inflate(int pLayoutId) {
		// Layouts are inflated inside the platform Theme so that theme attributes in them can
		// resolve. With a null parent, inflate returns the layout's root view.
		Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme);
		return LayoutInflater.from(context).inflate(pLayoutId, null);
	}

	@Test
	public void stringsResolveAndMessagesTakeTheirValue() {
		assertEquals("Score: ", getResources().getString(R.string.score_label));
		// MessageFormat fills {0}, so the string passes only if it has a placeholder that takes
		// the argument.
		String message = MessageFormat.format(getResources().getString(R.string.scoreloopProfile_updateSuccess_msg), "Minou");
		assertTrue(message, message.contains("Minou"));
		message = MessageFormat.format(getResources().getString(R.string.scoreloopProfile_updateSuccess2_msg), "minou@example.com");
		assertTrue(message, message.contains("minou@example.com"));
	}

	@Test
	public void arraysHoldOneEntryPerItemTheirReadersIndex() {
		Resources res = getResources();
		assertEquals(28, res.getStringArray(R.array.theme_names).length);
		assertEquals(5, res.getStringArray(R.array.page_names).length);
		// Both achievement arrays are read at each achievement's id, so each array needs exactly
		// one entry per enum constant.
		assertEquals(AchievementType.values().length, res.getStringArray(R.array.achievement_names).length);
		assertEquals(AchievementType.values().length, res.getStringArray(R.array.achievement_descriptions).length);
		assertEquals(4, res.getStringArray(R.array.tutorial_titles).length);
		assertEquals(4, res.getStringArray(R.array.tutorial_descriptions).length);
		assertTrue(res.getStringArray(R.array.credits_names).length > 0);
		assertTrue(res.getStringArray(R.array.thanks_names).length > 0);
	}

	@Test
	public void everyAchievementDescriptionShowsItsThreshold() {
		String[] descriptions = getResources().getStringArray(R.array.achievement_descriptions);
		for (AchievementType type : AchievementType.values()) {
			// Each description is formatted with its own threshold. The expected text is that
			// threshold formatted the same way, so number grouping matches on both sides; for
			// example, 1000 would appear as 1,000 in both.
			String description = MessageFormat.format(descriptions[type.getAchievementId()], type.getThresholdValue());
			assertTrue(type + ": " + description, description.contains(MessageFormat.format("{0}", type.getThresholdValue())));
		}
	}

	@Test
	public void oneButtonDialogHasTheViewsShowInfoDialogLooksUp() {
		View dialog = inflate(R.layout.dialog_one_button);
		assertTrue(dialog.findViewById(R.id.dialog_title) instanceof TextView);
		assertTrue(dialog.findViewById(R.id.dialog_description) instanceof TextView);
		Button ok = (Button) dialog.findViewById(R.id.cancelButton);
		// The single button uses the cancelButton id, but its text must be the ok_btn string.
		assertEquals(getResources().getString(R.string.ok_btn), ok.getText().toString());
	}

	@Test
	public void profileDialogHasTheViewsShowScoreloopProfileLooksUp() {
		View dialog = inflate(R.layout.dialog_scoreloop_profile);
		// instanceof is false for a missing view, so each check proves both that the id is present
		// and that the view has the expected type.
		assertTrue(dialog.findViewById(R.id.title) instanceof TextView);
		assertTrue(dialog.findViewById(R.id.name) instanceof EditText);
		assertTrue(dialog.findViewById(R.id.email) instanceof EditText);
		assertTrue(dialog.findViewById(R.id.update_profile_button) instanceof Button);
		assertTrue(dialog.findViewById(R.id.cancelButton) instanceof Button);
	}
}
