/*
 * Checks ListView layout: height sums the item heights with the margin only between neighbours,
 * width is the widest item, and display stacks the items from the top, each centred across that
 * width.
 */
package com.taltarix.engine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class ListViewTest {

	@Test
	public void sizeAddsTheItemsAndMarginsAndTakesTheWidestItem() {
		ListView listView = new ListView(10f);
		listView.addItem(new Rectangle(0, 0, 40, 20));
		// A single item adds no margin, so the height is just its own 20.
		assertEquals(20f, listView.getHeight(), 0f);
		listView.addItem(new Rectangle(0, 0, 100, 30));
		listView.addItem(new Rectangle(0, 0, 60, 5));
		assertEquals(20f + 10f + 30f + 10f + 5f, listView.getHeight(), 0f);
		assertEquals(100f, listView.getWidth(), 0f);
	}

	@Test
	public void displayStacksTheItemsFromTheTopCentredOnTheList() {
		ListView listView = new ListView(10f);
		Rectangle first = new Rectangle(0, 0, 40, 20);
		Rectangle second = new Rectangle(0, 0, 100, 30);
		Rectangle third = new Rectangle(0, 0, 60, 5);
		listView.addItem(first);
		listView.addItem(second);
		listView.addItem(third);
		listView.display();

		// The first item is centred: (100 - 40) / 2 = 30; the third starts at 20 + 10 + 30 + 10 =
		// 70.
		assertEquals(30f, first.getX(), 0f);
		assertEquals(0f, first.getY(), 0f);
		assertEquals(0f, second.getX(), 0f);
		assertEquals(30f, second.getY(), 0f);
		assertEquals(20f, third.getX(), 0f);
		assertEquals(70f, third.getY(), 0f);
		assertSame(listView, third.getParent());
	}
}
