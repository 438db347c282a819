/*
 * Game activity base that builds the engine and camera, lays out the render surface, and manages
 * dialogs and the Scoreloop profile form. onLoadEngine sizes a SmoothCamera from the shared
 * Constants, first enlarging the camera height when ads are disabled, and wraps it in a
 * TuesdayEngine. onSetContentView then picks the ads or no-ads layout and attaches that engine as
 * the renderer. Two flags guard the progress dialog and the network-error dialog, so repeated show
 * requests or failures do not stack dialogs. showScoreloopProfile loads the current user into an
 * edit form and submits changes, sending failures either to a specific error dialog or to the
 * shared failure path.
 */
package com.taltarix.engine;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.scoreloop.client.android.core.controller.RequestCancelledException;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerException;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.ui.activity.TuesdayBaseGameActivity;

import java.text.MessageFormat;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class TuesdayLayoutGameActivity extends TuesdayBaseGameActivity {

	public static final int DIALOG_PROGRESS = 0;
	private static final String LOG_TAG = "HighscoresScene";

	public static final int DIALOG_INFO = 1;
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that
	 * constructs the activity.
	 */
	private Handler mHandler = new Handler();
	protected SmoothCamera camera;

	/**
	 * Set by showProgressDialog and cleared by hideProgressDialog, so a second show request while
	 * the dialog is up does nothing.
	 */
	private boolean isProgressDialogShowing = false;
	/**
	 * Set once manageRequestControllerDidFail shows its dialog and cleared when an info dialog is
	 * closed by back or its button; while it is set, further failures show nothing.
	 */
	private boolean isNetworkErrorDialogShowing;
	private boolean adsDisabled;

	/**
	 * Builds only the progress dialog and leaves every other id, DIALOG_INFO included, to the
	 * superclass. Cancelling the progress dialog finishes the whole activity, and
	 * overridePendingTransition(0, 0) suppresses the exit animation.
	 */
	@Override
	public Dialog onCreateDialog(int pDialogID) {
		Dialog mDialog;
		switch (pDialogID) {
		case DIALOG_PROGRESS:
			ProgressDialog pd = new ProgressDialog(this);
			mDialog = pd;

			pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
					overridePendingTransition(0, 0);

				}
			});
			pd.setMessage(getString(R.string.progress_message_default));
			break;
		default:
			mDialog = super.onCreateDialog(pDialogID);
		}
		return mDialog;
	}

	public void hideProgressDialog() {
		try {
			// removeDialog is used rather than dismiss so the next show rebuilds the dialog
			// through onCreateDialog; the flag is cleared only if this call does not throw.
			removeDialog(DIALOG_PROGRESS);
			isProgressDialogShowing = false;
		} catch (IllegalArgumentException e) {
			// Ignore case where the dialog wasn't registered!
		}
	}

	/**
	 * Shows DIALOG_PROGRESS only while the flag is clear, so overlapping requests from the profile
	 * load, the submit and the retries produce a single dialog.
	 */
	public synchronized void showProgressDialog(int id) {
		if (!isProgressDialogShowing) {
			// Dismisses any instance left shown without the flag being set before showing it
			// again.
			hideDialog(DIALOG_PROGRESS);
			safeShowDialog(DIALOG_PROGRESS);
			isProgressDialogShowing = true;
		}
	}

	/**
	 * dismissDialog throws IllegalArgumentException for an id that was never shown; swallowing it
	 * lets callers hide a dialog unconditionally.
	 */
	protected void hideDialog(int id) {
		try {
			dismissDialog(id);
		} catch (IllegalArgumentException e) {
			// Ignore case where the dialog wasn't registered!
		}
	}

	/**
	 * showDialog can throw BadTokenException when the activity's window token is no longer valid;
	 * in that case nothing is shown and the exception goes no further.
	 */
	public void safeShowDialog(int id) {
		try {

			super.showDialog(id);

		} catch (WindowManager.BadTokenException e) {
		}
	}

	/**
	 * Takes string resource ids for the title and the message and builds a borderless dialog from
	 * dialog_one_button. Back and the button both dismiss it and clear the network-error flag.
	 * Touching outside the dialog does not close it.
	 */
	public void showInfoDialog(int pErrorPopupTitle, int pErrorMessage) {
		final Dialog dialog = new Dialog(this) {
			@Override
			public void onBackPressed() {
				dismiss();
				isNetworkErrorDialogShowing = false;
			}
		};
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.dialog_one_button);
		TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
		title.setText(pErrorPopupTitle);
		TextView description = (TextView) dialog
				.findViewById(R.id.dialog_description);
		description.setText(pErrorMessage);

		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				dialog.dismiss();
				isNetworkErrorDialogShowing = false;
			}
		});
		dialog.show();
	}

	public void manageRequestControllerDidFail(final Runnable retryRunnable,
			Exception exception) {
		// Passes null for the cancel runnable.
		manageRequestControllerDidFail(retryRunnable, null, exception);
	}

	/**
	 * Shows at most one network-error dialog at a time and hides the progress dialog first. The
	 * title is chosen by exception type and the body is always the network message. For example, a
	 * RequestCancelledException gives the title error_message_request_cancelled over the body
	 * error_message_network, while any other exception uses error_message_network for both.
	 */
	protected void manageRequestControllerDidFail(final Runnable retryRunnable,
			final Runnable cancelRunnable, Exception exception) {

		if (!isNetworkErrorDialogShowing) {
			final int resErrorRequestCancelled = R.string.error_message_request_cancelled;
			int resErrorNetwork = R.string.error_message_network;

			if (exception instanceof RequestCancelledException) {
				resErrorNetwork = resErrorRequestCancelled;
			}

			hideProgressDialog();
			showInfoDialog(resErrorNetwork, R.string.error_message_network);
			isNetworkErrorDialogShowing = true;
		}
	}

	/**
	 * The profile dialog is shown only after the user loads: the progress dialog appears and
	 * loadUser runs, then the success callback fills both fields and shows the form. On failure
	 * the form stays hidden and the shared failure path runs.
	 */
	public void showScoreloopProfile() {

		final Dialog scoreloopProfileDialog = new Dialog(this) {
			@Override
			public void onBackPressed() {
				dismiss();
			}
		};

		scoreloopProfileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		scoreloopProfileDialog.setCancelable(true);
		scoreloopProfileDialog.setCanceledOnTouchOutside(false);
		scoreloopProfileDialog.setContentView(R.layout.dialog_scoreloop_profile);
		Button cancelButton = (Button) scoreloopProfileDialog
				.findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				scoreloopProfileDialog.dismiss();
			}
		});

		final EditText loginView = (EditText) scoreloopProfileDialog
				.findViewById(R.id.name);
		final EditText emailView = (EditText) scoreloopProfileDialog
				.findViewById(R.id.email);

		Button updateButton = (Button) scoreloopProfileDialog
				.findViewById(R.id.update_profile_button);
		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {

				final UserController submitUserController = new UserController(
						new RequestControllerObserver() {
							@Override
							public void requestControllerDidReceiveResponse(
									final RequestController aRequestController) {
								User user = ((UserController) aRequestController)
										.getUser();
								// On success, closes the form and the progress dialog, then builds
								// a toast from the display name and appends a second formatted
								// sentence only when the email address is non-empty.
								scoreloopProfileDialog.dismiss();
								hideProgressDialog();

								String nameString = MessageFormat.format(
										getString(R.string.scoreloopProfile_updateSuccess_msg),
										user.getDisplayName());
								String displayString = nameString;

								if (user.getEmailAddress().length() != 0) {
									String emailString = " "
											+ MessageFormat
													.format(getString(R.string.scoreloopProfile_updateSuccess2_msg),
															user.getEmailAddress());
									displayString += emailString;
								}
								Toast.makeText(TuesdayLayoutGameActivity.this,
										displayString, Toast.LENGTH_LONG).show();
							}

							@Override
							public void requestControllerDidFail(
									RequestController aRequestController,
									Exception exception) {

								// The retry shows the progress dialog again and resubmits through
								// the same controller.
								final Runnable retry = new Runnable() {
									@Override
									public void run() {
										showProgressDialog(DIALOG_PROGRESS);
										((UserController) aRequestController)
												.submitUser();
									}
								};
								// The detail checks are ordered and the first match wins, so an
								// error that has both isEmailInvalid and isUsernameTaken reports
								// only the invalid email. A detail matching none of them, or an
								// exception of another type, falls through to the shared failure
								// path.
								if (exception instanceof RequestControllerException) {
									final RequestControllerException exc = (RequestControllerException) exception;
									final boolean isEmailInvalid = exc
											.hasDetail(8);
									final boolean isUsernameInvalid = exc
											.hasDetail(1);
									final boolean isEmailTaken = exc
											.hasDetail(16);
									final boolean isUsernameTaken = exc
											.hasDetail(4);
									final boolean isUsernameTooShort = exc
											.hasDetail(2);
									if (isEmailInvalid) {
										hideProgressDialog();
										showInfoDialog(
												R.string.error_popupTitle,
												R.string.error_message_invalid_email_format);
									} else if (isUsernameInvalid
											|| isUsernameTooShort) {
										hideProgressDialog();
										showInfoDialog(
												R.string.error_popupTitle,
												R.string.error_message_invalid_name_format);
									} else if (isEmailTaken) {
										hideProgressDialog();
										showInfoDialog(
												R.string.error_popupTitle,
												R.string.error_message_email_already_taken);
									} else if (isUsernameTaken) {
										hideProgressDialog();
										showInfoDialog(
												R.string.error_popupTitle,
												R.string.error_message_name_already_taken);
									} else {
										manageRequestControllerDidFail(retry,
												exception);
									}
								} else {
									manageRequestControllerDidFail(retry,
											exception);
								}
							}
						});
				// The trimmed form values are written onto the session's current user before
				// submitUser sends it.
				User currentUser = Session.getCurrentSession().getUser();
				currentUser.setLogin(loginView.getText().toString().trim());
				currentUser.setEmailAddress(emailView.getText().toString()
						.trim());
				showProgressDialog(DIALOG_PROGRESS);
				submitUserController.submitUser();
			}
		});

		final UserController loadUserController = new UserController(
				new RequestControllerObserver() {
					@Override
					public void requestControllerDidReceiveResponse(
							final RequestController aRequestController) {
						User user = ((UserController) aRequestController)
								.getUser();

						loginView.setText(user.getLogin());
						emailView.setText(user.getEmailAddress());

						hideProgressDialog();
						scoreloopProfileDialog.show();
					}

					@Override
					public void requestControllerDidFail(
							RequestController aRequestController,
							Exception exception) {

						Runnable retry = new Runnable() {
							@Override
							public void run() {
								showProgressDialog(DIALOG_PROGRESS);
								((UserController) aRequestController).loadUser();
							}
						};
						manageRequestControllerDidFail(retry, exception);
					}
				});

		showProgressDialog(DIALOG_PROGRESS);
		loadUserController.loadUser();
	}

	
	
	/**
	 * disableAds must run before the camera is built, because it enlarges CAMERA_HEIGHT, which is
	 * read for both the camera and the resolution policy. For example, with a camera height H and
	 * an ad height A, the camera and the screen ratio become H+A tall.
	 */
	@Override
	public Engine onLoadEngine() {
		
		if(LocalUserData.getInstance(this).shouldDisableAds){
			disableAds();
		}
		this.camera = new SmoothCamera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, Constants.CAMERA_MAX_VELOCITY,
				Constants.CAMERA_MAX_VELOCITY, Constants.CAMERA_MAX_ZOOMFACTOR);

		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT),
				this.camera);
		// Touch events are delivered on the update thread, the same thread on which TuesdayScene
		// detaches queued entities.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		// Disable ExtensionVertexBufferObjects
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		// TuesdayEngine restarts a stopped engine on a touch down.
		return new TuesdayEngine(engineOptions);
	}

	/**
	 * Reads the same shouldDisableAds flag as onLoadEngine, so the layout without the ad area
	 * matches the enlarged camera height.
	 */
	protected int getLayoutID() {
		return LocalUserData.getInstance(this).shouldDisableAds ? R.layout.main_without_ads : R.layout.main;
	}
	
	/**
	 * Mutates the static Constants, so every later reader sees the new sizes. A second call adds
	 * the now-zero AD_HEIGHT and leaves the height unchanged.
	 */
	public void disableAds(){
		adsDisabled = true;
		Constants.CAMERA_HEIGHT += Constants.AD_HEIGHT;
		Constants.AD_HEIGHT = 0;
	}
	
	protected int getRenderSurfaceViewID() {
		return R.id.catjong_rendersurfaceview;
	}

	/**
	 * Resets the camera for non-game screens. The zoom-change limit is raised and the zoom set to
	 * 1. The velocity limit is set to the screen size, so a move covers the screen quickly. The
	 * camera is centred on half the width and half the height, the middle of the view.
	 */
	public void reInitCamera() {
		this.camera.setMaxZoomFactorChange(100.0f);
		this.camera.setZoomFactor(1);
		this.camera.setMaxVelocity(Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		this.camera.setCenter(Constants.CAMERA_WIDTH / 2,
				Constants.CAMERA_HEIGHT / 2);
	}

	/**
	 * Restores the slower velocity and zoom-change limits used when the camera was built; the
	 * current zoom and centre are left as they are.
	 */
	public void reInitInGameCamera() {
		this.camera.setMaxVelocity(Constants.CAMERA_MAX_VELOCITY,
				Constants.CAMERA_MAX_VELOCITY);
		this.camera.setMaxZoomFactorChange(Constants.CAMERA_MAX_ZOOMFACTOR);
	}

	/**
	 * Uses the layout's RenderSurfaceView instead of a bare one; mEngine must already exist when
	 * this runs, because it becomes the renderer.
	 */
	@Override
	protected void onSetContentView() {
		super.setContentView(this.getLayoutID());
		
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this
				.getRenderSurfaceViewID());
		// Passing false requests an EGL configuration without a depth buffer.
		this.mRenderSurfaceView.setEGLConfigChooser(false);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		

	}

	public TextureManager getCatjongTextureManager() {
		// Looks up the TextureManager instance for this engine and activity.
		return TextureManager.getInstance(this.getEngine(), this);
	}

	public SmoothCamera getCamera() {
		return camera;
	}

	public void setCamera(SmoothCamera camera) {
		this.camera = camera;
	}

	public Handler getHandler() {
		return mHandler;
	}
	

	

	

}
