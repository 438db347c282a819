package com.taltarix.axrde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardsTest {

	/**
	 * Every board 0 to 251, read from the table that CurrentBoard.buildBoard picks, fits its
	 * 6 x 11 x 11 grid and has an even number of tiles, enough for the bonus pairs from board 162.
	 */
	@Test
	public void everyBoardFitsCurrentBoard() {
		final int[][][] boards000 = new Boards_000_099().initBoards;
		final int[][][] boards100 = new Boards_100_199().initBoards;
		final int[][][] boards200 = new Boards_200_299().initBoards;
		for (int id = 0; id < 252; id++) {
			final int[][] board = id >= 200 ? boards200[id - 200] : id >= 100 ? boards100[id - 100] : boards000[id];
			assertNotNull("board " + id, board);
			assertTrue("rows of board " + id, board.length >= 1 && board.length <= 11);
			final int columns = board[0].length;
			assertTrue("columns of board " + id, columns >= 1 && columns <= 11);
			int tiles = 0;
			for (int[] row : board) {
				assertEquals("row length of board " + id, columns, row.length);
				for (int height : row) {
					assertTrue("height " + height + " on board " + id, height >= 0 && height <= 6);
					tiles += height;
				}
			}
			assertEquals("odd tile count on board " + id, 0, tiles % 2);
			assertTrue("too few tiles on board " + id, tiles >= (id >= 162 ? 22 : 2));
		}
	}
}
