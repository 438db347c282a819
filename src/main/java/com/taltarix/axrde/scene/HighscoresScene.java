package com.taltarix.axrde.scene;

import android.util.Log;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.taltarix.andengine.ui.Button;
import com.taltarix.andengine.ui.ButtonText;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.engine.TuesdayLayoutGameActivity;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.texture.Textures;

import java.text.MessageFormat;
import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

/**
 * scenes affichant les highscores d un joueur
 * 
 *
 */
public class HighscoresScene extends TuesdayScene {
	
	private static final String LOG_TAG = "HighscoresScene";
	
	private LocalUserData mLocalUserData;
	
	private ScoresController mScoresController;
		
	/**
	 * Guard that allows one leaderboard request at a time. NONE means idle. Each load sets it
	 * inside the posted runnable just before the request, and a response or a failure sets it back
	 * to NONE.
	 */
	private CurrentOperationType mCurrentOperation;
	
	private static final int HIGHSCORES_LINE_MAX_LENGTH = 16;
	// Nombre de place dans l'affichage highscores pour les rangs/nom/score
	private static final int NB_HIGHSCORES_COLUMNS = 3; 
	private HighscoresListView mHighscoresListView;
	// Nombre de highscores chargés en memoire au cours d'une utilisation de la class
	private static final int NB_HIGHSCORES_PER_PAGE = 10;

	// Rang du premier score de la page affichée ex:10 pour la page 10-20
	private int mFirstScoreDisplayedRank;
	// Rang du dernier score de la page affichée
	private int mLastScoreDisplayedRank;
	
	// Boutons de navigation de la page
	private Button mPrevRangeButton, mNextRangeButton, mShowMeButton, mScoreloopProfileButton;
	
	/**
	 * Constructeuur
	 * 
	 * @param pMainActivity
	 */
	public HighscoresScene(TuesdayLayoutGameActivity pMainActivity) {
		super((MainActivity)pMainActivity);
		 
		mLocalUserData = LocalUserData.getInstance(mainActivity);
		mHighscoresListView = new HighscoresListView(this);
		// The layout must be built before any load starts, because the leaderboard response
		// handler enables and disables the navigation buttons created here.
		initializeLayout();
		scoreloopUserUpdate();
		initializeScoreloopLeaderboard();
		
		// Si l utilisteur ne c est pas encore loguer au scoreloop affichage profil scoreloop
		if(LocalUserData.getInstance(mainActivity).isFirstScoreLoopLoginShown() == false){
			mainActivity.getHandler().post(new Runnable() {
				
				@Override
				public void run() {
					mainActivity.showScoreloopProfile();
				}
			});
			LocalUserData.getInstance(mainActivity).setFirstScoreLoopLoginShown(true);
			LocalUserData.getInstance(mainActivity).saveScoreLoop();			
		}
	}
	
	/**
	 * Mise a jour du score utilisateur scoreloop
	 */
	private void scoreloopUserUpdate(){
		
		// The total score is sent as the main result and the star count as the minor result.
		final Score lUserScore = new Score(Double.valueOf(mLocalUserData.getTotalScore()),null);
		lUserScore.setMinorResult((double) mLocalUserData.getStars());
		lUserScore.setLevel((int) 
				Math.round(45.0*Math.random()));
		
		final ScoreController lScoreController = new ScoreController(new RequestControllerObserver() {
			
			@Override
			public void requestControllerDidReceiveResponse(RequestController aRequestController_) {
				Score scoreSubmitted = ((ScoreController)aRequestController_).getScore();
				
				//If successful
				if(scoreSubmitted.getIdentifier() != null){
					scoreSubmitted.getUser().getDisplayName();
					// Suppression fenetre de progression
					mainActivity.hideProgressDialog();
				}
				else{
					scoreSubmitted.getUser().getDisplayName();
				}
			}
			@Override
			public void requestControllerDidFail(final RequestController aRequestController_, final Exception anException_) {
				Runnable lRetryRunnable = new Runnable() {
					
					@Override
					public void run() {
						((ScoreController)aRequestController_).submitScore(lUserScore);
					}
				};
				mainActivity.manageRequestControllerDidFail(lRetryRunnable, anException_);
			}
		});
		
		Log.d(LOG_TAG, "Trying to submit score (1) : " + lUserScore.getResult() + 
							" - " + lUserScore.getMinorResult() + " - " + lUserScore.getLevel());		
		// Soumission du score sur le scoreloop
		mainActivity.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				lScoreController.submitScore(lUserScore);
				mainActivity.showProgressDialog(TuesdayLayoutGameActivity.DIALOG_PROGRESS);				
			}
		});
	}
	
	
	/**
	 * Inistaliisation Leaderboard Scoreloop
	 */
	private void initializeScoreloopLeaderboard(){
		mCurrentOperation = CurrentOperationType.NONE;

		mScoresController = new ScoresController(new RequestControllerObserver() {
			
			@Override
			public void requestControllerDidReceiveResponse(RequestController aRequestController_) {
				boolean hasPrevRange = false, hasNextRange;
				List<Score> lScoresList = mScoresController.getScores();
				int nbScoresReturned = lScoresList.size();
				
				// An empty page only disables Next. The previous rows and the stored first and
				// last ranks stay as they were.
				if(nbScoresReturned==0){
					mNextRangeButton.setActive(false);
				}
				else{
					mHighscoresListView.setScoresList(lScoresList);
					
					// Mise a jour des attributs définissant le state courent de l'affichage
					// rang du premier score affiché
					// rang du dernier score affiché
					mFirstScoreDisplayedRank = lScoresList.get(0).getRank();
					// The last rank is derived from the first rank and the page size. For example,
					// a first rank of 11 with 10 scores returned gives 20.
					mLastScoreDisplayedRank = mFirstScoreDisplayedRank+nbScoresReturned-1;
					
					// Ranks start at 1, so a page starting above rank 1 has a page before it.
					hasPrevRange = (mFirstScoreDisplayedRank>1);
					hasNextRange = mScoresController.hasNextRange();
					
					// Activation des boutons de navigation si possible
					mPrevRangeButton.setActive(hasPrevRange);
					mShowMeButton.setActive(true);
					mNextRangeButton.setActive(hasNextRange);
					
					// Recherche du joueur dans les resultats chargé si besoin
					if(mCurrentOperation==CurrentOperationType.LOADING_RANGE_FOR_USER){
						int i = 0;
						for(i=0;i<lScoresList.size();i++){
							if (lScoresList.get(i).getUser().equals(Session.getCurrentSession().getUser()))
								break;
						}
					}
				}
				// Suppression fenetre de progression
				mainActivity.hideProgressDialog();
				// Both empty and non-empty responses return the scene to idle, so navigation works
				// again.
				mCurrentOperation = CurrentOperationType.NONE;
			}
			@Override
			public void requestControllerDidFail(RequestController aRequestController_, final Exception anException_) {
				// A failure also returns to idle, so later button presses are not blocked. As for the
				// score submission, the progress dialog is hidden and the network error shown.
				mCurrentOperation = CurrentOperationType.NONE;
				mainActivity.manageRequestControllerDidFail(null, anException_);
			}
		});
		
		// Nombre de scores chargés au cours d'une utilisation de la class
		mScoresController.setRangeLength(NB_HIGHSCORES_PER_PAGE);
		// Chargement de la page contenant l'utilisateur
		mainActivity.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				mainActivity.showProgressDialog(TuesdayLayoutGameActivity.DIALOG_PROGRESS);
				mCurrentOperation = CurrentOperationType.LOADING_RANGE_FOR_USER;
				mScoresController.loadRangeForUser(Session.getCurrentSession().getUser());
			}
		});
	}
	
	/**
	 * initialise l'affichage
	 */
	private void initializeLayout(){
		// Calcul de la postions de la modale
		
		Sprite lBackground = new Sprite(0,0,getTextureManager().getTexture(Textures.BG_MAINMENU));
		// This centres a background wider than the camera. For example, a width of 960 on an 800
		// camera gives x = -80.
		lBackground.setPosition(-(lBackground.getWidth()-Constants.CAMERA_WIDTH)/2 , 0);
		setBackground(new SpriteBackground(lBackground));
			
		mainActivity.setTitle(mainActivity.getResources().getString(R.string.globalScores_btn));
		
		// Previous page button
		mPrevRangeButton = new ButtonText(0, 0, getTextureManager().getTiledTexture(Textures.BUTTON_HIGHSCORES), 
					mainActivity.getResources().getString(R.string.prev_btn), getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34)) {

					@Override
					public void doAction() {
						HighscoresScene.this.loadPreviousRange();
					}
				};
		
		registerTouchArea(mPrevRangeButton);
		attachChild(mPrevRangeButton);
			
		// Show Me button
		mShowMeButton = new ButtonText(0, 0, getTextureManager().getTiledTexture(Textures.BUTTON_HIGHSCORES).deepCopy(), 
		mainActivity.getResources().getString(R.string.me_btn), getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34)) {
				
				@Override
				public void doAction() {
					HighscoresScene.this.loadRangeForUser();
				}
			};
		registerTouchArea(mShowMeButton);
		attachChild(mShowMeButton);
		
		// Next page Button
		mNextRangeButton = new ButtonText(0, 0, getTextureManager().getTiledTexture(Textures.BUTTON_HIGHSCORES).deepCopy(), 
		mainActivity.getResources().getString(R.string.next_btn), getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_34)) {
				
				@Override
				public void doAction() {
					HighscoresScene.this.loadNextRange();
				}
			};
		registerTouchArea(mNextRangeButton);
		attachChild(mNextRangeButton);
			
		// Three buttons of the Prev button's width sit in four equal gaps. For example, an 800
		// camera with 200-wide buttons gives gaps of 50.
		float lBotButtonGapX = (Constants.CAMERA_WIDTH-3*mPrevRangeButton.getWidth())/4;
		int lBasisPositionY = Constants.CAMERA_HEIGHT*4/5-10;
		
		mPrevRangeButton.setPosition(lBotButtonGapX,lBasisPositionY);
		mShowMeButton.setPosition(mPrevRangeButton.getX()+mPrevRangeButton.getWidth()+lBotButtonGapX,lBasisPositionY);
		mNextRangeButton.setPosition(mShowMeButton.getX()+mShowMeButton.getWidth()+lBotButtonGapX,lBasisPositionY);
		
		// Bouton scoreloop
        mScoreloopProfileButton = new Button(0, 0, getTextureManager().getTiledTexture(Textures.BUTTON_SCORELOOP)) {

			@Override
			public void doAction() {
				mainActivity.getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						mainActivity.showScoreloopProfile();
					}
				});				
			}};
        registerTouchArea(mScoreloopProfileButton);
        attachChild(mScoreloopProfileButton);
        mScoreloopProfileButton.setPosition(
				Constants.CAMERA_WIDTH-mScoreloopProfileButton.getWidth()-20, 
				Constants.CAMERA_HEIGHT-mScoreloopProfileButton.getHeight()-20);
        

        float highscoresBackgroundStartPositionX = Constants.CAMERA_WIDTH/64;
        float highscoresBackgroundStartPositionY = Constants.CAMERA_HEIGHT/5;
        float highscoresBackgroundWidth = Constants.CAMERA_WIDTH*31/32;
        float highscoresBackgroundHeight = 350;

        Rectangle lHighscoresBackground = new Rectangle(
				highscoresBackgroundStartPositionX,
				highscoresBackgroundStartPositionY,
				highscoresBackgroundWidth,
				highscoresBackgroundHeight);
        lHighscoresBackground.setColor(0, 0, 0, 0.6f);
        attachChild(lHighscoresBackground);
	}
	
	/**
	 * Permet de charger la page des highscores qui précède celle affichée
	 */
	public void loadPreviousRange(){
		// Presses made while a request is in flight are ignored.
		if(alreadyLoading())
			return;
		
		// hasPreviousRange is checked when the button is pressed. The rank is computed later,
		// inside the posted runnable, from the values current at that time.
		if(mScoresController.hasPreviousRange()){
			mainActivity.getHandler().post(new Runnable() {
				
				@Override
				public void run() {
					// This steps back one page but never below rank 1. A first rank of 11 gives 1,
					// and a first rank of 5 gives max(-5, 1) = 1.
					int newRequestedRank = Math.max(mFirstScoreDisplayedRank-NB_HIGHSCORES_PER_PAGE, 1);
					if(newRequestedRank > 0){
						mainActivity.showProgressDialog(TuesdayLayoutGameActivity.DIALOG_PROGRESS);
						mCurrentOperation = CurrentOperationType.LOADING_RANGE;
						mScoresController.loadRangeAtRank(newRequestedRank);
					}
				}
			});
		}
	}
	
	/**
	 * Permet de charger la page des highscore qui suit celle affichée
	 */
	public void loadNextRange(){
		if(alreadyLoading())
			return;
		if(mScoresController.hasNextRange()){
			mainActivity.getHandler().post(new Runnable() {
				
				@Override
				public void run() {
					// The next page starts just after the last displayed rank. For example, a last
					// rank of 20 requests rank 21.
					int newRequestedRank = Math.max(mLastScoreDisplayedRank+1, 1);
					if(newRequestedRank > 0){
						mainActivity.showProgressDialog(TuesdayLayoutGameActivity.DIALOG_PROGRESS);
						mCurrentOperation = CurrentOperationType.LOADING_RANGE;
						mScoresController.loadRangeAtRank(newRequestedRank);
					}
				}
			});
		}
	}

	/**
	 * Permet de charger la page des highscore qui contient l'utilisateur du jeu
	 */
	public void loadRangeForUser(){
		if(alreadyLoading())
			return;
		mainActivity.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				int newRequestedRank = Math.max(mLastScoreDisplayedRank+1, 1);
				if(newRequestedRank > 0){
					mainActivity.showProgressDialog(TuesdayLayoutGameActivity.DIALOG_PROGRESS);
					mCurrentOperation = CurrentOperationType.LOADING_RANGE_FOR_USER;
					mScoresController.loadRangeForUser(Session.getCurrentSession().getUser());
				}
			}
		});
	}
	
	/**
	 * check si une requete est déjà lancée sur le scoreloop
	 * @return true si une requete est en cours
	 */
	private boolean alreadyLoading(){
		return mCurrentOperation!=CurrentOperationType.NONE;
	}
	
	/**
	 * Object chargé d'afficher la page courante des highscores :
	 */
	private class HighscoresListView{

		private Text[][] mTextsArray;
		private List<Score> mScoresList;
		private Scene mParentScene;
		
		public HighscoresListView(Scene pParentScene){
			// There is one row per score on a page and one column each for rank, name and score.
			// displayListView indexes rows by list position, so a page must not exceed
			// NB_HIGHSCORES_PER_PAGE, which the range length set on the controller matches.
			mTextsArray = new Text[NB_HIGHSCORES_PER_PAGE][NB_HIGHSCORES_COLUMNS];
			mParentScene = pParentScene;
		}
		
		/**
		 * Update de la liste des datas du scoreloop Highscores
		 * @param pScoreList
		 */
		public void setScoresList(List<Score> pScoreList){
			mScoresList = pScoreList;
			// creation du tableau de Texts
			this.clearListView();
			this.displayListView();
		}
		
		/**
		 * Affiche la liste des Highscores
		 */
		public void displayListView(){
			// Creation du text pour l'écriture
			int lLinePositionY;
			Text lUserRank, lUserName, lUserScore;
			String lUserFullNameStr;
			
			for(int i=0;i<mScoresList.size();i++){
				String lRankStr = mScoresList.get(i).getRank()+ " - ";
				lUserFullNameStr = mScoresList.get(i).getUser().getLogin();
				// Logins are cut to at most 16 characters for display. The full login is still
				// used to recognise the current user.
				String lUserNameStr = lUserFullNameStr.substring(0, Math.min(HIGHSCORES_LINE_MAX_LENGTH,lUserFullNameStr.length()));
				lUserRank = new Text(0, 0, getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_30), lRankStr);
				lUserName = new Text(0, 0, getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_30), lUserNameStr);
				lUserScore = new Text(0, 0, getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_30), MessageFormat.format("{0}",mScoresList.get(i).getResult().intValue()));
				
				// Si l'utilisateur courant se trouve etre celui pour lequel les score vienent d'etre chargé on le colori en vert
				if(Session.getCurrentSession().getUser().getLogin().compareTo(lUserFullNameStr)==0){
					lUserRank.setColor(0.58f, 0.85f, 0.19f);
					lUserName.setColor(0.58f, 0.85f, 0.19f);
					lUserScore.setColor(0.58f, 0.85f, 0.19f);
					// A rank of 1000 or better records 1 as the best rank.
					if(mScoresList.get(i).getRank()<=1000)
						mLocalUserData.setBestRank(1);
				}
				// Rows start at the top of the dark background rectangle and are 35 apart. Row 3
				// is at CAMERA_HEIGHT/5 + 105.
				lLinePositionY = Constants.CAMERA_HEIGHT/5+i*35;
				
				lUserRank.setPosition(Constants.CAMERA_WIDTH/32, lLinePositionY);
				lUserName.setPosition(lUserRank.getX()+lUserRank.getWidth()+8, lLinePositionY);
				lUserScore.setPosition(Constants.CAMERA_WIDTH*31/32-lUserScore.getWidth(),lLinePositionY);
				
				// Attachement des entités à l'écran
				mParentScene.attachChild(lUserRank);
				mParentScene.attachChild(lUserName);
				mParentScene.attachChild(lUserScore);
				
				// Sauvegarde des entités affichées
				mTextsArray[i][0] = lUserRank;
				mTextsArray[i][1] = lUserName;
				mTextsArray[i][2] = lUserScore;
			}
		}
		
		/**
		 * Clear de la liste des highscores affichés
		 */
		public void clearListView(){
			// Demande de destruction des entités
			// et suppression des références
			for(int i=0;i<mTextsArray.length;i++)
				for(int j=0;j<mTextsArray[i].length;j++){
					// Empty cells are skipped. Removal goes through the activity's queue instead
					// of detaching here.
					if(mTextsArray[i][j]!=null){
						((TuesdayScene)mParentScene).getMainActivity().addEntityToRemove(
								mTextsArray[i][j], mParentScene);
						mTextsArray[i][j] = null;
					}
				}
		}
	}
	
	/**
	 * Nature du chargement de page actuellement en cours
	 *
	 */
	private enum CurrentOperationType{
		LOADING_RANGE_FOR_USER,
		LOADING_RANGE,
		NONE,
	}
}
