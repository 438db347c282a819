/*
 * Builds and runs the tile stack of one level, held in a grid indexed by layer, row and column,
 * where a higher layer sits on top of the lower one in the same cell. buildBoard reads a layout of
 * stack heights per cell and makes a shuffled list of tile types. finalBuildBoard then fills the
 * grid from that list, and registerPieces shows every piece and makes the top of each stack
 * touchable. After that, removePiece, newShuffle and the pair, grey-out and game-over checks all
 * work from selectablePieces, which holds the uncovered pieces, and from canSelectPiece, which
 * also rules out pieces blocked on both sides.
 */
package com.taltarix.axrde;

import android.util.Log;
import android.util.Pair;

import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.scene.GameScene;
import com.taltarix.engine.utils.CatjongUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackIn;

/**
 * Manage the display and the Z-Layer of the pieces of the current Map.
 * Following constraints are :
 * - maxM = 6
 * - maxI = 11
 * - maxJ = 11
 * 
 * m : layer index, i and j : position of the piece on its layer.
 * 
 */

public class CurrentBoard {

	/**
	 * A null cell is empty; a piece at layer m covers the piece at m-1 in the same row and column.
	 */
	private Piece[][][] mBoard = null;
	/**
	 * Holds pieces with nothing directly above them, each also registered as a touch area; a piece
	 * here can still be blocked sideways, so callers test canSelectPiece too.
	 */
	private List<Piece> selectablePieces = null;

	/**
	 * Accumulated by buildBoard as the sum of all stack heights and never reset there, so a second
	 * buildBoard on the same object adds to the old count.
	 */
	private int nbTilesInit;
	private int nbTilesRemaining;
	private int boardMaxM = 0;

	private GameScene parentScene = null;

	/**
	 * The bounds start inverted (max 0, min at the camera extent) so the first measured piece sets
	 * all four values.
	 */
	public float pieceXMax = 0;
	public float pieceXMin = Constants.CAMERA_WIDTH;
	public float pieceYMax = 0;
	public float pieceYMin = Constants.CAMERA_HEIGHT;

	/**
	 * Stays true after the first call, so resetUnselectablePieceOnce restores colours at most once
	 * per board object.
	 */
	private boolean grayWasDisplayed = false;


	public CurrentBoard(GameScene pScene){
		parentScene = pScene;
		initBoard();
	}
	
	public void initBoard(){		
		selectablePieces = new ArrayList<Piece>();
		mBoard = new Piece[Constants.NUMBER_PIECE_Z_MAX][Constants.NUMBER_PIECE_Y_MAX][Constants.NUMBER_PIECE_X_MAX];
		// init
		for (int m = 0; m < Constants.NUMBER_PIECE_Z_MAX; m++){
			for (int i = 0; i < Constants.NUMBER_PIECE_Y_MAX; i++){
				for (int j = 0; j < Constants.NUMBER_PIECE_X_MAX; j++){
					mBoard[m][i][j] = null;
				}
			}
		}
	}

	/*
	 * Generate type of tiles the player can use in this game (depends on his previous high score) 
	 */
	private List<Integer> getListOfTilesForPlayer() {
		// Default types 0 to NUMBER_OF_TILES_BY_DEFAULT-1 are always present; each theme whose
		// last level has a positive high score adds its own block of types. Theme i adds
		// NUMBER_OF_TILES_BY_DEFAULT + i*NUMBER_OF_TILES_WIN_BY_THEME up to the next block. The
		// shuffle lets each level draw a random subset from the front of the list.
		List<Integer> listOfTilesForPlayer = new ArrayList<Integer>();

		// Front Pieces
		for (int i = 0; i < Constants.NUMBER_OF_TILES_BY_DEFAULT; i++){
			listOfTilesForPlayer.add(i);
		}
		// BG Pieces
		for (int i = 0; i < Constants.THEMES_NUMBER; i += 1){
			// For theme 0 this reads the high score of level LEVEL_PER_THEME-1, the last level of
			// that theme.
			if (LocalUserData.getInstance(parentScene.getMainActivity()).getHighscore((i+1)*Constants.LEVEL_PER_THEME - 1) > 0){
				for (int j = 0; j < Constants.NUMBER_OF_TILES_WIN_BY_THEME; j++){
					listOfTilesForPlayer.add(Constants.NUMBER_OF_TILES_BY_DEFAULT + j + i * Constants.NUMBER_OF_TILES_WIN_BY_THEME);
				}
			}
		}
		Collections.shuffle(listOfTilesForPlayer);
		return listOfTilesForPlayer;
	}

	/**
	 * Levels are stored in banks of a hundred, so level 142 reads Boards_100_199 entry 42; each
	 * layout value is the number of pieces stacked on that cell.
	 */
	public void buildBoard(int pLevelId){
		int[][] lInitBoard = null;
		if (pLevelId >= 200) {
			Boards_200_299 boards = new Boards_200_299();
			lInitBoard = boards.initBoards[pLevelId-200];
		} else if (pLevelId >= 100){
			Boards_100_199 boards = new Boards_100_199();			
			lInitBoard = boards.initBoards[pLevelId-100];
		} else {						
			Boards_000_099 boards = new Boards_000_099();			
			lInitBoard = boards.initBoards[pLevelId];
		}

		// Set board max m and count the tiles
		for (int i = 0; i < lInitBoard.length; i++){
			for (int j = lInitBoard[i].length-1; j >= 0; j--){
				if (lInitBoard[i][j] > boardMaxM){
					boardMaxM = lInitBoard[i][j];
				}
				nbTilesInit += lInitBoard[i][j];
			}
		}
		// With an odd total, only a warning is logged and the grid stays empty.
		if (nbTilesInit % 2 == 0){
			setNbTilesRemaining(nbTilesInit);

			// create tiles
			List<Integer> typeTilesTotalList = getListOfTilesForPlayer();
			List<Integer> typeTileList = new ArrayList<Integer>();

			int samePairedTilesNumber = 2;
			// Early levels repeat each type twice; later levels repeat each type four times.
			if (pLevelId < 5){
				samePairedTilesNumber = 2;
			} else {
				samePairedTilesNumber = 4;
			}

			// Determine the nb of bonuses (present only for high lvl games)
			int nbBonusPairs = 0;
			if (pLevelId >= 162){
				nbBonusPairs = 5;
			} else if (pLevelId >= 108){
				nbBonusPairs = 4;
			} else if (pLevelId >= 54){
				nbBonusPairs = 3;
			} else if (pLevelId >= 26){
				nbBonusPairs = 2;
			} else if (pLevelId >= 8){
				nbBonusPairs = 1;
			}


			// Construct the list of tiles for the current level
			final int pairsMax = (nbTilesInit - nbBonusPairs * 2) / samePairedTilesNumber;

			Log.d("BUILD BOARD / ","typeTilesTotalList : "+ typeTilesTotalList.size());
			// 1 - pairs of tiles
			final int unlockTilesSize = typeTilesTotalList.size();
			for (int i = 0; i < pairsMax; i++){
				for (int j = 0; j < samePairedTilesNumber; j++){
					Log.d("BUILD BOARD / ","i = : "+ i);
					// When there are more groups than unlocked types, the first shuffled type is
					// reused, so that type appears in several groups.
					if (i >= unlockTilesSize){
						Log.d("BUILD BOARD / ","Pas de pieces dispo on ajoute une piece de type 0: ");
						typeTileList.add(typeTilesTotalList.get(0));
					} else {
						typeTileList.add(typeTilesTotalList.get(i));
					}
				}
			}
			// 2 - the rest of the tiles
			final int tilesRest = (nbTilesInit - nbBonusPairs * 2) % samePairedTilesNumber;
			int dragonInitId = pairsMax;
			for (int j = tilesRest; j > 0; j--){
				typeTileList.add(dragonInitId);
			}

			// 3 - even more pairs for bonus pairs
			if (nbBonusPairs > 0){
				typeTileList.add(Constants.BONUS_TYPE_MOUSTACHE_0);
				typeTileList.add(Constants.BONUS_TYPE_MOUSTACHE_1);
				if (nbBonusPairs > 1){
					typeTileList.add(Constants.BONUS_TYPE_EYE_0);
					typeTileList.add(Constants.BONUS_TYPE_EYE_1);
				}
				if (nbBonusPairs > 2){
					typeTileList.add(Constants.BONUS_TYPE_FREEZE_0);
					typeTileList.add(Constants.BONUS_TYPE_FREEZE_1);
				}
				if (nbBonusPairs > 3){
					for (int i = 3; i < nbBonusPairs; i++){
						typeTileList.add(Constants.BONUS_TYPE_SHUFFLE_0);
						typeTileList.add(Constants.BONUS_TYPE_SHUFFLE_1);
					}
				}
			}

			// shuffle the list
			Collections.shuffle(typeTileList);

			// Set the list tile by level index
			finalBuildBoard(lInitBoard,typeTileList);
		} else {
			Log.w("Catjong","ATTENTION ce niveau n'a pas un nombre pair de tiles");
		}
	}

	/**
	 * Walks cells row by row and stacks each cell from layer 0 upward, taking one type per piece.
	 * The list must hold at least as many entries as the heights add up to, or next() throws.
	 */
	private void finalBuildBoard(int[][] pInitBoard, List<Integer> typeTileList) {
		Iterator<Integer> itr = typeTileList.iterator();

		for (int i = 0 ; i < pInitBoard.length; i++){
			for (int j = 0; j < pInitBoard[i].length; j++){
				for (int m = 0; m < pInitBoard[i][j] ; m++){
					final int type = itr.next();

					// only place pieces up to layer 6
					if (m<=Constants.NUMBER_PIECE_Z_MAX){
						Piece piece1 = new Piece(parentScene.getTextureManager().getTile(type), i, j, m, type, parentScene);
						mBoard[m][i][j] = piece1;
					}
				}
			}
		}

		// Registration runs only after the whole grid is filled, so the "nothing above" test sees
		// complete stacks. It appends to selectablePieces, so that list must be freshly emptied
		// first, as initBoard and newShuffle do.
		registerPieces();
	}

	public void removeBonusPieces(Piece piece1, Piece piece2) {
		removePiece(piece1);
		removePiece(piece2);
	}

	/**
	 * Clears the piece from the grid and from the touch and selectable lists. It does not change
	 * nbTilesRemaining.
	 */
	public void removePiece(Piece piece){
		if (piece != null){
			piece.isAlive = false;
			parentScene.unregisterTouchArea(piece);
			piece.deletePieceDisplay();
			mBoard[piece.m][piece.i][piece.j] = null;

			selectablePieces.remove(piece);

			// search for a new selectable piece
			if ((piece.m-1 >= 0) && (mBoard[piece.m-1][piece.i][piece.j] != null)){
				final Piece pieceNew = mBoard[piece.m-1][piece.i][piece.j];
				parentScene.registerTouchArea(pieceNew);
				selectablePieces.add(pieceNew);
			}
		}
	}

	/**
	 * Keys are indices into selectablePieces. Matching uses CatjongUtils.compareTypes, not equal
	 * ids. Removing both matched pieces from the working copy stops them being chosen as a later
	 * partner.
	 */
	public HashMap<Integer,Pair<Piece,Piece>> getPairs(){
		HashMap<Integer,Pair<Piece,Piece>> mapPairColored = new HashMap<Integer,Pair<Piece,Piece>>(); 
		final ArrayList<Piece> listOfPiece = new ArrayList<Piece>(selectablePieces);

		for (int i = 0 ; i < selectablePieces.size() ; i++){
			final Piece piece1 = selectablePieces.get(i);
			// move to the next piece if the current one is not selectable
			if (!canSelectPiece(piece1)) continue;

			for (int j = 0; j < listOfPiece.size() ; j++){
				final Piece piece2 = listOfPiece.get(j);
				// move to the next piece if the current one is not selectable
				if (!canSelectPiece(piece2)) continue;

				if (CatjongUtils.compareTypes(piece2.type,piece1.type) && (piece1 != piece2)){						
					mapPairColored.put(new Integer(i) , new Pair<Piece,Piece>(piece1,piece2));

					listOfPiece.remove(piece2);
					listOfPiece.remove(piece1);

					break;
				}
			}
		}
		return mapPairColored;
	}

	public void greyUnselectablePiece(){
		for (final Piece piece : selectablePieces){
			// isHelped marks a dimmed piece, so a colour change is registered only on a change: to
			// 0.5 over 0.4 s when blocked, and back to 1 over 0.2 s when freed.
			if (!canSelectPiece(piece) && !piece.isHelped){
				piece.registerEntityModifier(new ColorModifier(0.4f, 1, 0.5f, 1, 0.5f, 1, 0.5f));
				piece.isHelped = true;
			} else if (canSelectPiece(piece) && piece.isHelped){
				piece.isHelped = false;
				piece.registerEntityModifier(new ColorModifier(0.2f, 0.5f, 1, 0.5f, 1, 0.5f, 1));
			} 
		}
	}

	public void resetUnselectablePieceOnce(){
		// Only unselectable pieces will be grayOut, at reinitialization only, 
		// and "selectable" pieces will get back their initial color only once : when no more pair is available in the board
		if (!grayWasDisplayed){
			for (final Piece piece : selectablePieces){
				if (piece.isHelped){
					piece.isHelped = false;
					piece.registerEntityModifier(new ColorModifier(0.2f, 0.5f, 1, 0.5f, 1, 0.5f, 1));
				}
			}
			grayWasDisplayed = true;
		}
	}
	
	/**
	 * Blocked if dead, covered from above, or flanked on both left and right on its own layer. In
	 * the first or last column the side test is skipped, so those pieces are free unless covered.
	 */
	public Boolean canSelectPiece(Piece piece){
		if (!piece.isAlive){
			return false;
		} else if ((piece.m + 1 < Constants.NUMBER_PIECE_Z_MAX) && (mBoard[piece.m+1][piece.i][piece.j] != null)){
			return false;
		} else if ((piece.j + 1 < Constants.NUMBER_PIECE_X_MAX) && (piece.j - 1 >= 0)
				&& ((mBoard[piece.m][piece.i][piece.j-1] != null) && (mBoard[piece.m][piece.i][piece.j+1] != null))){
			return false;
		}
		return true;
	}

	/**
	 * Rebuilds the remaining pieces as stacks of the same height per cell, starting at layer 0,
	 * with their types reshuffled. The loop removes layers bottom-up, so each removal finds the
	 * cell below already empty and exposes nothing. It returns true in every case.
	 */
	public boolean newShuffle(){
		List<Integer> pieceList = new ArrayList<Integer>();
		int[][] shuffleBoard = new int[Constants.NUMBER_PIECE_Y_MAX][Constants.NUMBER_PIECE_X_MAX];

		selectablePieces = new ArrayList<Piece>();

		// create initBoard
		for (int i = 0; i < Constants.NUMBER_PIECE_Y_MAX; i++){
			for(int j = 0; j < Constants.NUMBER_PIECE_X_MAX; j++){
				shuffleBoard[i][j] = 0;
			}
		}

		// save pieces (in any order) for remaining ones
		for (int m = 0; m < Constants.NUMBER_PIECE_Z_MAX; m++){
			for (int i = 0; i < Constants.NUMBER_PIECE_Y_MAX; i++){
				for(int j = 0; j < Constants.NUMBER_PIECE_X_MAX; j++){
					if (mBoard[m][i][j] != null) {
						pieceList.add(mBoard[m][i][j].type);
						shuffleBoard[i][j]++;	
						// delete previous piece display
						removePiece(mBoard[m][i][j]);
					}	
				}
			}
		}
		
		// We shuffle all the remaining pieces
		Collections.shuffle(pieceList);
		// then we re-generate them at the same place
		finalBuildBoard(shuffleBoard,pieceList);

		return true;
	}

	/**
	 * Grows the bounding box to include this piece's rectangle, right and bottom edges included.
	 */
	private void affectMinMaxCoord(final Piece pPiece){
		if (pieceXMax < pPiece.getX()+pPiece.getWidth()){
			pieceXMax = pPiece.getX()+pPiece.getWidth();
		}
		if (pieceXMin > pPiece.getX()){
			pieceXMin = pPiece.getX();
		}
		if (pieceYMax < pPiece.getY()+pPiece.getHeight()){
			pieceYMax = pPiece.getY()+pPiece.getHeight();
		}
		if (pieceYMin > pPiece.getY()){
			pieceYMin = pPiece.getY();
		}		
	}

	/**
	 * Walks the free pieces, keeping one list entry per type seen. A second free piece of a
	 * matching type means a move exists and the game goes on.
	 */
	public boolean gameIsOver() {
		List<Integer> typeList = new ArrayList<Integer>();

		boolean gameover = true;

		for (final Piece piece : selectablePieces){
			if (piece.isAlive && canSelectPiece(piece)){
				if (isInSelectableList(piece.type, typeList)){
					gameover = false;
					//don't break, keep listing the typeList for the greyUnselectablePiece methods
				} else {
					typeList.add(piece.type);
				}
			}
		}

		return gameover;
	}

	public void reAffectCoordinatesForZoom(){

		// With no selectable pieces, the previous bounds are kept.
		if (selectablePieces.size()== 0) return;

		pieceXMax = 0;
		pieceXMin = Constants.CAMERA_WIDTH;
		pieceYMax = 0;
		pieceYMin = Constants.CAMERA_HEIGHT;

		// Only layer-0 pieces are measured, so stacked pieces do not widen the box.
		for (int i = 0 ; i < Constants.NUMBER_PIECE_Y_MAX ; i++){
			for (int j = 0; j < Constants.NUMBER_PIECE_X_MAX ; j++){
				if (mBoard[0][i][j] != null)
				{
					final Piece piece = mBoard[0][i][j];
					affectMinMaxCoord(piece);
				}
			}
		}
	}

	/**
	 * A linear scan using the same type match as getPairs, so types that compareTypes treats as
	 * equal count as one.
	 */
	private boolean isInSelectableList(int type, List<Integer> typeList) {
		final Iterator<Integer> itr = typeList.iterator();
		while (itr.hasNext()){
			if (CatjongUtils.compareTypes(type, itr.next())) return true;
		}
		return false;
	}
	
	public void registerPieces(){
		final GameScene scene = parentScene;
		for (int m = 0; m < Constants.NUMBER_PIECE_Z_MAX; m++){
			for (int i = 0; i < Constants.NUMBER_PIECE_Y_MAX; i++){
				for (int j = 0; j < Constants.NUMBER_PIECE_X_MAX; j++){						
					if (mBoard[m][i][j] != null){
						Piece pieceTMP = mBoard[m][i][j];
						scene.displayPiece(pieceTMP);
						// The layer-range test comes first so the top layer never reads past the
						// grid; such pieces are always uncovered.
						if (pieceTMP.m+1 >= Constants.NUMBER_PIECE_Z_MAX || mBoard[pieceTMP.m+1][pieceTMP.i][pieceTMP.j] == null){
							scene.registerTouchArea(pieceTMP);
							selectablePieces.add(pieceTMP);
						}
					}
				}
			}
		}
	}

	public void deletePieces(){
		for (int m = 0; m < Constants.NUMBER_PIECE_Z_MAX; m++){
			for (int i = 0; i < Constants.NUMBER_PIECE_Y_MAX; i++){
				for (int j = 0; j < Constants.NUMBER_PIECE_X_MAX; j++){						
					// Each piece drops to three camera heights down with a back-in ease. The
					// duration is 0.5 + 0.1*j + 0.05*i, so cell (2,4) takes 1.0 s and later
					// columns land later. The grid itself is not cleared.
					if (mBoard[m][i][j] != null) mBoard[m][i][j].registerEntityModifier(new MoveModifier(0.5f+j*0.1f+i*0.05f, mBoard[m][i][j].getX() , mBoard[m][i][j].getX(), mBoard[m][i][j].getY(),Constants.CAMERA_HEIGHT*3,EaseBackIn.getInstance()));
				}
			}
		}
	}

	public void showPieces(boolean pVisible){
		for (int m = 0; m < Constants.NUMBER_PIECE_Z_MAX; m++){
			for (int i = 0; i < Constants.NUMBER_PIECE_Y_MAX; i++){
				for (int j = 0; j < Constants.NUMBER_PIECE_X_MAX; j++){						
					if (mBoard[m][i][j] != null){
						Piece pieceTMP = mBoard[m][i][j];
						pieceTMP.setVisible(pVisible);
						if (pVisible){
							// Showing re-registers only the top of each stack; selectablePieces is
							// left as is in both directions.
							if (pieceTMP.m+1 >= Constants.NUMBER_PIECE_Z_MAX || mBoard[pieceTMP.m+1][pieceTMP.i][pieceTMP.j] == null){
								parentScene.registerTouchArea(pieceTMP);
							}
						} else {
							parentScene.unregisterTouchArea(pieceTMP);
						}
					}
				}
			}
		}
	}

	public void printBoard(){
		// Builds a layer-by-layer text map with [1] for a filled cell and [0] for an empty one.
		String print = "";
		for (int m = 0; m < Constants.NUMBER_PIECE_Z_MAX; m++){
			print += "m = "+m+"\n";
			for (int i = 0; i < Constants.NUMBER_PIECE_Y_MAX; i++){
				print += "[";
				for (int j = 0; j < Constants.NUMBER_PIECE_X_MAX; j++){						
					if (mBoard[m][i][j] != null){
						print += "[1]";
					} else {
						print += "[0]";
					}
				}
				print += "]\n";
			}
			print += "\n";
		}
	}

	/* ****************************************************************************** 
	 * 
	 * 		GETTERS / SETTERS
	 * 
	 ****************************************************************************** */

	public float getWidth(){
		// Valid only after reAffectCoordinatesForZoom has measured pieces; before that the
		// inverted bounds give a negative width.
		return pieceXMax - pieceXMin;
	}

	public float getHeight(){
		return pieceYMax - pieceYMin;
	}

	public int getNbTilesInit() {
		return nbTilesInit;
	}


	public void setNbTilesInit(int nbTilesInit) {
		this.nbTilesInit = nbTilesInit;
	}


	public Piece[][][] getBoard() {
		return mBoard;
	}


	public void setBoard(Piece[][][] mBoard) {
		this.mBoard = mBoard;
	}

	public void setNbTilesRemaining(int nbTilesRemaining) {
		this.nbTilesRemaining = nbTilesRemaining;
	}

	public int getNbTilesRemaining() {
		return nbTilesRemaining;
	}

}
