/*
 * Builds a fixed table of one hundred two-dimensional int grids, indexed 0 to 99, and exposes it
 * through the public final field initBoards. The constructor allocates the outer array, fills the
 * slots in ascending order with literal grids, and only then stores the array in the field. In
 * each grid the first index picks a row literal and the second a position within it. Widths run
 * from 3 to 10 columns and heights from 6 to 10 rows, and the cells hold small integers from 0 to
 * 4. No method in the class reads or changes the grids once built.
 */
package com.taltarix.axrde;

/**
 * Holds nothing but the grid table. Each new instance rebuilds every grid from the literals below,
 * so two instances never share an inner array.
 */
public class Boards_000_099 {
    /**
     * The outer array always has length 100, and every slot is non-null once the constructor
     * returns. Index i gives the grid written as boards[i] below, so initBoards[40][0][1] is 3.
     * final only stops the reference from being replaced. Callers can still overwrite cells, and a
     * change made through one instance's field is not seen by another instance.
     */
    public final int[][][] initBoards;

    /**
     * Runs straight through with no branches or parameters, so it cannot fail except by running
     * out of memory. The cost is one hundred grid allocations for every instance created.
     */
    public Boards_000_099 () {
        // A new int[100][][] starts with all one hundred slots null. Each assignment below fills
        // one slot, and initBoards[100] or a negative index would throw
        // ArrayIndexOutOfBoundsException.
        int[][][] boards = new int[100][][];

        // Grid 0 is 7 by 7 and uses only 0 and 1. The trailing comma after each last value is
        // legal Java and adds no element, so every row here has exactly 7 entries. Twelve cells
        // are 1: four in each of rows 2 to 4. The grid reads the same mirrored left to right,
        // since column c equals column 6 minus c.
        boards[0] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        };
        // Grid 1 is 7 by 7 with twelve 1 cells, counted per row as 1, 3, 4, 3, 1. The centre cell
        // [3][3] is 0, and rows 0 and 6 are all zero.
        boards[1] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 1, 1, 1, 0, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 0, 1, 1, 1, 0, 0,},
        new int[] {0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        };
        // Grid 2 is 7 by 7. The centre [3][3] is the only 2, and the rest of the grid holds twelve
        // 1 cells in rows 1, 2, 4 and 5.
        boards[2] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 1, 0, 1, 0, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 0, 0, 2, 0, 0, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 0, 1, 0, 1, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        };
        // Grid 3 is 7 by 7 with 2 at [1][3] and [5][3]. Rows 1, 2, 4 and 5 each hold four 1 cells
        // and row 3 holds two, giving eighteen in total.
        boards[3] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 1, 1, 2, 1, 1, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 1, 0, 0, 0, 1, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {0, 1, 1, 2, 1, 1, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0,},
        };
        // Grid 4 is 7 by 7 and uses only 0 and 1. Rows 2 to 4 at columns 2 to 4 form a 3 by 3
        // block of zeros, and the four corner cells are also 0.
        boards[4] = new int[][] {
        new int[] {0, 0, 1, 1, 1, 0, 0,},
        new int[] {0, 1, 1, 1, 1, 1, 0,},
        new int[] {1, 1, 0, 0, 0, 1, 1,},
        new int[] {1, 1, 0, 0, 0, 1, 1,},
        new int[] {1, 1, 0, 0, 0, 1, 1,},
        new int[] {0, 1, 1, 1, 1, 1, 0,},
        new int[] {0, 0, 1, 1, 1, 0, 0,},
        };
        // Grid 5 is 7 by 7 and uses only 0 and 1. Column 3 is 0 in every row except row 2 and row
        // 4, and row 3 is {0,0,1,0,1,0,0}.
        boards[5] = new int[][] {
        new int[] {1, 1, 1, 0, 1, 1, 1,},
        new int[] {1, 0, 1, 0, 1, 0, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1,},
        new int[] {0, 0, 1, 0, 1, 0, 0,},
        new int[] {1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 0, 1, 0, 1, 0, 1,},
        new int[] {1, 1, 1, 0, 1, 1, 1,},
        };
        // Grid 6 is 7 by 7 with 2 in column 3 at rows 0, 2, 4 and 6. Columns 0 and 6 are 1 from
        // top to bottom.
        boards[6] = new int[][] {
        new int[] {1, 1, 1, 2, 1, 1, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 0, 1, 2, 1, 0, 1,},
        new int[] {1, 0, 1, 0, 1, 0, 1,},
        new int[] {1, 0, 1, 2, 1, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 1, 1, 2, 1, 1, 1,},
        };
        // Grid 7 is 7 by 7 and its single 2 sits at the centre [3][3]. Rows 0 and 6 are all 1.
        boards[7] = new int[][] {
        new int[] {1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 1, 0, 0, 0, 1, 1,},
        new int[] {0, 1, 1, 1, 1, 1, 0,},
        new int[] {1, 1, 0, 2, 0, 1, 1,},
        new int[] {0, 1, 1, 1, 1, 1, 0,},
        new int[] {1, 1, 0, 0, 0, 1, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1,},
        };
        // Grid 8 is the first grid in index order that is not 7 by 7. It has 8 rows of 10 columns
        // and uses only 0 and 1, and rows 3 and 4 are all 1.
        boards[8] = new int[][] {
        new int[] {0, 0, 1, 1, 1, 1, 1, 1, 0, 0,},
        new int[] {0, 1, 1, 0, 1, 1, 0, 1, 1, 0,},
        new int[] {1, 1, 1, 0, 1, 1, 0, 1, 1, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 1, 0, 1, 1, 1, 1, 0, 1, 1,},
        new int[] {0, 1, 1, 0, 0, 0, 0, 1, 1, 0,},
        new int[] {0, 0, 1, 1, 1, 1, 1, 1, 0, 0,},
        };
        // Grid 9 is 7 by 7. Its 2 cells form two 2 by 2 blocks in rows 4 and 5, at columns 1 and 2
        // and at columns 4 and 5.
        boards[9] = new int[][] {
        new int[] {0, 0, 1, 0, 1, 0, 0,},
        new int[] {1, 0, 1, 0, 1, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 1,},
        new int[] {0, 1, 1, 1, 1, 1, 0,},
        new int[] {1, 2, 2, 1, 2, 2, 1,},
        new int[] {1, 2, 2, 1, 2, 2, 1,},
        new int[] {0, 1, 1, 1, 1, 1, 0,},
        };
        // Grid 10 is 8 by 8 and, unlike most earlier grids, not mirror-symmetric. For example
        // [1][0] is 2 while [1][7] is 1.
        boards[10] = new int[][] {
        new int[] {0, 0, 0, 0, 2, 2, 2, 0,},
        new int[] {2, 0, 0, 0, 2, 0, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 1, 0,},
        new int[] {0, 1, 2, 2, 2, 2, 1, 0,},
        new int[] {0, 0, 1, 1, 1, 1, 0, 0,},
        new int[] {0, 0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 1, 1, 1, 0, 0,},
        };
        // Grid 11 is 8 by 8. Rows 5 and 6 each hold a single 1 at column 4, and the bottom row has
        // a 2 at [7][4].
        boards[11] = new int[][] {
        new int[] {0, 0, 1, 1, 1, 1, 1, 0,},
        new int[] {0, 1, 1, 2, 2, 2, 1, 1,},
        new int[] {0, 1, 2, 2, 2, 2, 2, 1,},
        new int[] {0, 1, 1, 2, 2, 2, 1, 1,},
        new int[] {0, 0, 1, 1, 1, 1, 1, 0,},
        new int[] {0, 0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 1, 2, 1, 0, 0,},
        };
        // Grid 12 is 7 by 7 and mirrored left to right. The centre [3][3] is 2, and column 3 is 0
        // in rows 0, 1, 5 and 6.
        boards[12] = new int[][] {
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        new int[] {1, 2, 2, 0, 2, 2, 1,},
        new int[] {1, 2, 1, 1, 1, 2, 1,},
        new int[] {0, 0, 1, 2, 1, 0, 0,},
        new int[] {1, 2, 1, 1, 1, 2, 1,},
        new int[] {1, 2, 2, 0, 2, 2, 1,},
        new int[] {0, 1, 1, 0, 1, 1, 0,},
        };
        // Grid 13 is 8 by 8. Only row 0 and the first three rows of columns 0 to 2 hold 1 values,
        // and most of the lower right is 2.
        boards[13] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 1, 0, 1,},
        new int[] {0, 1, 1, 0, 0, 2, 2, 2,},
        new int[] {1, 0, 0, 0, 0, 2, 2, 2,},
        new int[] {1, 0, 0, 2, 2, 2, 2, 2,},
        new int[] {0, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 2, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 0, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 0, 2, 2, 0,},
        };
        // Grid 14 is 8 by 8, with 2 cells confined to columns 2 to 5 of rows 1 to 6.
        boards[14] = new int[][] {
        new int[] {0, 0, 0, 1, 1, 0, 0, 0,},
        new int[] {1, 0, 1, 2, 2, 1, 0, 1,},
        new int[] {0, 1, 0, 2, 2, 0, 1, 0,},
        new int[] {0, 1, 2, 2, 2, 2, 1, 0,},
        new int[] {1, 1, 0, 2, 2, 0, 1, 1,},
        new int[] {0, 1, 2, 2, 2, 2, 1, 0,},
        new int[] {0, 1, 0, 2, 2, 0, 1, 0,},
        new int[] {1, 0, 1, 1, 1, 1, 0, 1,},
        };
        // Grid 15 is 8 by 8. Row 3 is {0,0,0,1,1,0,0,0}, and row 0 equals row 7.
        boards[15] = new int[][] {
        new int[] {0, 1, 1, 0, 0, 1, 1, 0,},
        new int[] {1, 0, 1, 2, 2, 1, 0, 1,},
        new int[] {1, 1, 1, 2, 2, 1, 1, 1,},
        new int[] {0, 0, 0, 1, 1, 0, 0, 0,},
        new int[] {1, 1, 1, 2, 2, 1, 1, 1,},
        new int[] {1, 0, 1, 2, 2, 1, 0, 1,},
        new int[] {1, 1, 1, 2, 2, 1, 1, 1,},
        new int[] {0, 1, 1, 0, 0, 1, 1, 0,},
        };
        // Grid 16 is 9 by 9 and uses only 0 and 1. Column 4 is 0 from row 2 through row 8.
        boards[16] = new int[][] {
        new int[] {0, 0, 0, 1, 1, 1, 0, 0, 0,},
        new int[] {0, 0, 1, 1, 1, 1, 1, 0, 0,},
        new int[] {0, 0, 1, 1, 0, 1, 1, 0, 0,},
        new int[] {1, 1, 1, 1, 0, 1, 1, 1, 1,},
        new int[] {1, 0, 1, 1, 0, 1, 1, 0, 1,},
        new int[] {1, 1, 0, 1, 0, 1, 0, 1, 1,},
        new int[] {0, 1, 1, 0, 0, 0, 1, 1, 0,},
        new int[] {0, 0, 1, 1, 0, 1, 1, 0, 0,},
        new int[] {0, 1, 1, 1, 0, 1, 1, 1, 0,},
        };
        // Grid 17 is 10 by 10. Rows 0 to 6 use only 0 and 1, while the last three rows are mostly
        // 2. Row 9 starts with 1 and is 2 in every other column.
        boards[17] = new int[][] {
        new int[] {0, 0, 1, 1, 1, 1, 1, 0, 0, 0,},
        new int[] {0, 1, 0, 0, 0, 0, 0, 1, 0, 0,},
        new int[] {1, 0, 0, 1, 1, 1, 0, 0, 1, 0,},
        new int[] {1, 0, 1, 0, 0, 0, 1, 0, 1, 0,},
        new int[] {1, 0, 1, 0, 1, 0, 1, 0, 1, 0,},
        new int[] {1, 0, 0, 1, 1, 0, 1, 0, 1, 0,},
        new int[] {0, 1, 0, 0, 0, 0, 1, 1, 1, 0,},
        new int[] {0, 0, 1, 1, 1, 1, 2, 2, 2, 2,},
        new int[] {0, 1, 2, 2, 2, 2, 2, 2, 0, 2,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 18 has 8 rows of 9 columns and uses only 0 and 1.
        boards[18] = new int[][] {
        new int[] {0, 0, 1, 1, 1, 1, 1, 0, 0,},
        new int[] {0, 1, 1, 1, 1, 0, 0, 1, 0,},
        new int[] {1, 1, 1, 1, 0, 0, 1, 1, 1,},
        new int[] {1, 1, 1, 1, 0, 1, 1, 1, 1,},
        new int[] {1, 1, 1, 1, 0, 1, 1, 1, 1,},
        new int[] {1, 1, 1, 0, 0, 1, 1, 1, 1,},
        new int[] {0, 1, 0, 0, 1, 1, 1, 1, 0,},
        new int[] {0, 0, 1, 1, 1, 1, 1, 0, 0,},
        };
        // Grid 19 is 9 by 9. Row 5 holds a single 1 at column 4, and row 6 is 1 at both ends with
        // 2 between them.
        boards[19] = new int[][] {
        new int[] {0, 0, 0, 0, 1, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 1, 1, 0, 0, 0, 0,},
        new int[] {0, 0, 1, 1, 1, 0, 1, 0, 0,},
        new int[] {0, 1, 1, 1, 1, 0, 1, 1, 0,},
        new int[] {1, 1, 1, 1, 1, 0, 1, 1, 1,},
        new int[] {0, 0, 0, 0, 1, 0, 0, 0, 0,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {0, 1, 2, 0, 2, 0, 2, 1, 0,},
        new int[] {0, 0, 1, 2, 2, 2, 1, 0, 0,},
        };
        // Grid 20 has 7 rows of 9 columns. Row 3 is 2 in all nine columns, and rows 0 and 6 are
        // identical.
        boards[20] = new int[][] {
        new int[] {0, 1, 0, 0, 0, 0, 0, 1, 0,},
        new int[] {1, 2, 1, 0, 0, 0, 1, 2, 1,},
        new int[] {1, 2, 1, 0, 0, 0, 1, 2, 1,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {1, 2, 1, 0, 0, 0, 1, 2, 1,},
        new int[] {1, 2, 1, 0, 0, 0, 1, 2, 1,},
        new int[] {0, 1, 0, 0, 0, 0, 0, 1, 0,},
        };
        // Grid 21 is 9 by 9 and mirrored left to right. Rows 5 and 6 each contain one 1, at column
        // 4.
        boards[21] = new int[][] {
        new int[] {1, 1, 2, 2, 2, 2, 2, 1, 1,},
        new int[] {1, 0, 2, 2, 2, 2, 2, 0, 1,},
        new int[] {0, 1, 2, 2, 2, 2, 2, 1, 0,},
        new int[] {0, 0, 1, 2, 2, 2, 1, 0, 0,},
        new int[] {0, 0, 0, 1, 2, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 1, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 1, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 1, 2, 1, 0, 0, 0,},
        new int[] {0, 0, 1, 2, 2, 2, 1, 0, 0,},
        };
        // Grid 22 is 7 by 7 and follows a checkerboard rule: cell [r][c] is 2 when r + c is even
        // and 0 otherwise. For example [0][0] is 2 and [0][1] is 0, while [1][1] is 2.
        boards[22] = new int[][] {
        new int[] {2, 0, 2, 0, 2, 0, 2,},
        new int[] {0, 2, 0, 2, 0, 2, 0,},
        new int[] {2, 0, 2, 0, 2, 0, 2,},
        new int[] {0, 2, 0, 2, 0, 2, 0,},
        new int[] {2, 0, 2, 0, 2, 0, 2,},
        new int[] {0, 2, 0, 2, 0, 2, 0,},
        new int[] {2, 0, 2, 0, 2, 0, 2,},
        };
        // Grid 23 has 9 rows of 8 columns. Columns 0 and 1 hold 2 only in rows 6 to 8.
        boards[23] = new int[][] {
        new int[] {0, 1, 1, 1, 1, 1, 1, 0,},
        new int[] {0, 0, 0, 2, 2, 0, 0, 0,},
        new int[] {0, 2, 0, 2, 2, 0, 2, 0,},
        new int[] {0, 2, 1, 2, 2, 1, 2, 0,},
        new int[] {0, 2, 0, 1, 1, 0, 2, 0,},
        new int[] {0, 0, 0, 1, 1, 0, 0, 0,},
        new int[] {2, 2, 0, 1, 1, 0, 2, 2,},
        new int[] {2, 2, 1, 2, 2, 1, 2, 2,},
        new int[] {2, 2, 0, 2, 2, 0, 2, 2,},
        };
        // Grid 24 has 8 rows of 10 columns and uses only 0 and 2. Row 0 equals row 3, and row 4
        // equals row 7.
        boards[24] = new int[][] {
        new int[] {0, 2, 2, 0, 2, 2, 0, 2, 2, 0,},
        new int[] {2, 0, 0, 2, 0, 0, 2, 0, 0, 2,},
        new int[] {2, 0, 0, 2, 0, 0, 2, 0, 0, 2,},
        new int[] {0, 2, 2, 0, 2, 2, 0, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 0, 0, 2, 2, 0, 0,},
        new int[] {0, 2, 0, 0, 2, 2, 0, 0, 2, 0,},
        new int[] {0, 2, 0, 0, 2, 2, 0, 0, 2, 0,},
        new int[] {0, 0, 2, 2, 0, 0, 2, 2, 0, 0,},
        };
        // Grid 25 has 9 rows of 8 columns. Rows 0 to 2 are identical, each {0,0,0,0,1,2,1,0}.
        boards[25] = new int[][] {
        new int[] {0, 0, 0, 0, 1, 2, 1, 0,},
        new int[] {0, 0, 0, 0, 1, 2, 1, 0,},
        new int[] {0, 0, 0, 0, 1, 2, 1, 0,},
        new int[] {0, 1, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {0, 0, 1, 0, 0, 1, 0, 0,},
        new int[] {1, 0, 1, 0, 0, 1, 0, 1,},
        new int[] {0, 1, 1, 1, 1, 1, 1, 0,},
        };
        // Grid 26 is 10 by 10. The 1 values appear only in its last three rows, around the 2 cells
        // at [8][8] and [9][9].
        boards[26] = new int[][] {
        new int[] {0, 0, 2, 2, 2, 0, 0, 0, 2, 2,},
        new int[] {0, 2, 0, 2, 0, 2, 0, 0, 2, 2,},
        new int[] {2, 0, 2, 0, 2, 0, 2, 0, 0, 0,},
        new int[] {2, 2, 0, 2, 0, 2, 0, 2, 0, 0,},
        new int[] {2, 0, 2, 0, 2, 0, 2, 2, 0, 0,},
        new int[] {0, 2, 0, 2, 0, 2, 0, 2, 0, 0,},
        new int[] {0, 0, 2, 0, 2, 0, 2, 2, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 2, 2, 1, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 1, 2, 1,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 1, 2,},
        };
        // Grid 27 has 9 rows of 10 columns, and rows 0 and 8 are identical.
        boards[27] = new int[][] {
        new int[] {0, 0, 0, 1, 1, 1, 1, 0, 0, 0,},
        new int[] {0, 0, 1, 1, 2, 2, 1, 1, 0, 0,},
        new int[] {0, 1, 1, 2, 2, 0, 2, 2, 1, 0,},
        new int[] {0, 0, 0, 1, 1, 2, 2, 2, 1, 1,},
        new int[] {0, 0, 0, 0, 0, 2, 2, 2, 1, 1,},
        new int[] {0, 0, 0, 1, 1, 2, 2, 2, 1, 1,},
        new int[] {0, 1, 1, 2, 2, 2, 2, 2, 1, 0,},
        new int[] {0, 0, 1, 1, 2, 2, 1, 1, 0, 0,},
        new int[] {0, 0, 0, 1, 1, 1, 1, 0, 0, 0,},
        };
        // Grid 28 is 7 by 7 and uses only 0 and 2. Rows 2 and 4 are all 2.
        boards[28] = new int[][] {
        new int[] {0, 2, 0, 0, 0, 2, 0,},
        new int[] {0, 0, 2, 0, 2, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 0, 0, 2, 0, 0, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 0, 2, 0, 2, 0, 2,},
        };
        // Grid 29 is 7 by 7. Rows 3 to 5 are all 2, and 1 appears only at the ends of rows 0 and
        // 1.
        boards[29] = new int[][] {
        new int[] {0, 1, 2, 2, 2, 1, 0,},
        new int[] {1, 2, 2, 2, 2, 2, 1,},
        new int[] {2, 0, 0, 2, 0, 0, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 0, 2, 0, 2, 0, 2,},
        };
        // Grid 30 has 7 rows of 10 columns and uses only 0 and 2. Column 0 is 2 in rows 0 to 4 and
        // 0 in rows 5 and 6.
        boards[30] = new int[][] {
        new int[] {2, 0, 0, 0, 0, 0, 2, 2, 2, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 2, 2, 0, 2,},
        new int[] {2, 0, 2, 2, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 2, 2, 0, 0, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 0, 0, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 0, 0, 2, 2, 0, 0,},
        new int[] {0, 0, 2, 2, 0, 0, 2, 2, 2, 2,},
        };
        // Grid 31 is 9 by 9. Rows 3 and 4 are 1 at both ends with 2 across columns 1 to 7.
        boards[31] = new int[][] {
        new int[] {0, 0, 1, 1, 1, 1, 1, 0, 0,},
        new int[] {0, 1, 1, 2, 2, 2, 1, 1, 0,},
        new int[] {1, 1, 2, 2, 2, 2, 2, 1, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 1, 1, 0, 0, 0, 1, 1, 1,},
        new int[] {0, 0, 1, 1, 0, 1, 1, 0, 0,},
        new int[] {0, 0, 1, 0, 0, 0, 1, 0, 0,},
        new int[] {0, 0, 0, 1, 1, 1, 0, 0, 0,},
        };
        // Grid 32 has 8 rows of 9 columns. The last row is 2 in all nine columns, and the top row
        // has a single 1 at column 4.
        boards[32] = new int[][] {
        new int[] {0, 0, 0, 0, 1, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 1, 2, 1, 0, 0, 0,},
        new int[] {0, 0, 1, 2, 2, 2, 1, 0, 0,},
        new int[] {0, 0, 2, 2, 2, 2, 2, 0, 0,},
        new int[] {0, 0, 2, 0, 0, 0, 2, 0, 0,},
        new int[] {0, 1, 2, 1, 0, 1, 2, 1, 0,},
        new int[] {1, 2, 2, 2, 1, 2, 2, 2, 1,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 33 has 10 rows of 7 columns and uses only 0 and 2. Its whole border is 2: rows 0
        // and 9 are all 2, and every row starts and ends with 2.
        boards[33] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 0, 0, 2, 0, 0, 2,},
        new int[] {2, 0, 2, 2, 2, 0, 2,},
        new int[] {2, 0, 0, 2, 0, 0, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 0, 2, 0, 0, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 0, 2, 0, 0, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 34 has 10 rows of 7 columns. Column 3 is 2 from row 2 through row 9, and row 0 has
        // a single 1 at column 3.
        boards[34] = new int[][] {
        new int[] {0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 1, 1, 1, 0, 0,},
        new int[] {0, 0, 1, 2, 1, 0, 0,},
        new int[] {0, 0, 1, 2, 1, 0, 0,},
        new int[] {0, 0, 1, 2, 1, 0, 0,},
        new int[] {0, 0, 1, 2, 1, 0, 0,},
        new int[] {1, 2, 2, 2, 2, 2, 1,},
        new int[] {0, 1, 2, 2, 2, 1, 0,},
        new int[] {0, 0, 0, 2, 0, 0, 0,},
        new int[] {0, 0, 1, 2, 1, 0, 0,},
        };
        // Grid 35 is 10 by 10 with a border of 1. Rows 0 and 9 are all 1, every row starts and
        // ends with 1, and rows 1 to 4 are 0 inside that border.
        boards[35] = new int[][] {
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 0, 2, 2, 2, 2, 2, 0, 1,},
        new int[] {1, 0, 0, 0, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 0, 2, 2, 2, 0, 2, 2, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1,},
        };
        // Grid 36 has 8 rows of 9 columns. Rows 0 and 7 each hold a single 1 at column 5.
        boards[36] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 2, 1, 0, 0,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 1, 0,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 1, 0,},
        new int[] {0, 0, 0, 0, 0, 2, 1, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 1, 0, 0, 0,},
        };
        // Grid 37 is 9 by 9. Rows 3 to 5 run 1, then seven 2 cells, then 1, and columns 3 to 5 are
        // 2 from row 1 through row 7.
        boards[37] = new int[][] {
        new int[] {0, 0, 0, 1, 1, 1, 0, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0,},
        new int[] {0, 0, 0, 1, 1, 1, 0, 0, 0,},
        };
        // Grid 38 is 8 by 8 and is the first grid in index order to contain 3. The 3 cells lie in
        // rows 2 to 5, between columns 2 and 6.
        boards[38] = new int[][] {
        new int[] {0, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 0, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 0, 3, 3, 3, 0, 2,},
        new int[] {2, 0, 3, 0, 0, 3, 0, 2,},
        new int[] {2, 0, 3, 0, 0, 3, 0, 2,},
        new int[] {2, 0, 3, 3, 3, 3, 3, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 2, 2, 2, 2, 2, 0, 0,},
        };
        // Grid 39 has 7 rows of 10 columns. Each row places its 2 and 3 cells symmetrically, with
        // 3 always one column inward from 2.
        boards[39] = new int[][] {
        new int[] {0, 0, 2, 3, 0, 0, 3, 2, 0, 0,},
        new int[] {0, 2, 3, 0, 0, 0, 0, 3, 2, 0,},
        new int[] {2, 3, 0, 0, 0, 0, 0, 0, 3, 2,},
        new int[] {2, 3, 0, 0, 0, 0, 0, 0, 3, 2,},
        new int[] {2, 3, 0, 0, 0, 0, 0, 0, 3, 2,},
        new int[] {0, 2, 3, 0, 0, 0, 0, 3, 2, 0,},
        new int[] {0, 0, 2, 3, 0, 0, 3, 2, 0, 0,},
        };
        // Grid 40 is the narrowest, at 3 columns by 9 rows. Every row except row 6 is {2,3,2}, and
        // row 6 is all zero, so initBoards[40][6][1] is 0 while initBoards[40][5][1] is 3.
        boards[40] = new int[][] {
        new int[] {2, 3, 2,},
        new int[] {2, 3, 2,},
        new int[] {2, 3, 2,},
        new int[] {2, 3, 2,},
        new int[] {2, 3, 2,},
        new int[] {2, 3, 2,},
        new int[] {0, 0, 0,},
        new int[] {2, 3, 2,},
        new int[] {2, 3, 2,},
        };
        // Grid 41 has 9 rows of 5 columns. Row 6 is all zero, and rows 7 and 8 both match row 4.
        boards[41] = new int[][] {
        new int[] {0, 2, 3, 2, 0,},
        new int[] {2, 2, 3, 2, 2,},
        new int[] {2, 2, 0, 2, 2,},
        new int[] {0, 0, 0, 2, 2,},
        new int[] {0, 2, 3, 2, 0,},
        new int[] {0, 2, 3, 2, 0,},
        new int[] {0, 0, 0, 0, 0,},
        new int[] {0, 2, 3, 2, 0,},
        new int[] {0, 2, 3, 2, 0,},
        };
        // Grid 42 has 9 rows of 8 columns and uses only 0 and 2. Rows 0 to 2 at columns 0 to 2
        // form a ring with 0 at [1][1], and rows 6 to 8 at columns 5 to 7 form a ring with 0 at
        // [7][6].
        boards[42] = new int[][] {
        new int[] {2, 2, 2, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 2, 0, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 2, 2, 0,},
        new int[] {0, 0, 0, 0, 2, 2, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 0, 0, 0,},
        new int[] {0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 2, 2, 0, 0, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 0, 2, 0, 2,},
        new int[] {2, 0, 0, 0, 0, 2, 2, 2,},
        };
        // Grid 43 has 9 rows of 7 columns and uses only 0 and 2.
        boards[43] = new int[][] {
        new int[] {0, 2, 2, 2, 0, 0, 0,},
        new int[] {2, 2, 0, 2, 2, 0, 0,},
        new int[] {2, 2, 0, 2, 2, 0, 0,},
        new int[] {0, 2, 2, 2, 0, 0, 0,},
        new int[] {0, 2, 2, 2, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 0, 0, 0, 2, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 2, 2, 0, 2, 2,},
        };
        // Grid 44 is 10 by 10. Columns 3 and 6 are 2 in every row, and rows 0, 3, 6 and 9 are 0
        // outside those columns except for the 1 values at [3][0] and [6][9].
        boards[44] = new int[][] {
        new int[] {0, 0, 0, 2, 0, 0, 2, 0, 0, 0,},
        new int[] {0, 1, 1, 2, 1, 1, 2, 1, 1, 1,},
        new int[] {1, 1, 1, 2, 1, 1, 2, 1, 1, 1,},
        new int[] {1, 0, 0, 2, 0, 0, 2, 0, 0, 0,},
        new int[] {1, 1, 1, 2, 1, 1, 2, 1, 1, 0,},
        new int[] {0, 1, 1, 2, 1, 1, 2, 1, 1, 1,},
        new int[] {0, 0, 0, 2, 0, 0, 2, 0, 0, 1,},
        new int[] {1, 1, 1, 2, 1, 1, 2, 1, 1, 1,},
        new int[] {1, 1, 1, 2, 1, 1, 2, 1, 1, 0,},
        new int[] {0, 0, 0, 2, 0, 0, 2, 0, 0, 0,},
        };
        // Grid 45 has 7 rows of 6 columns and uses only 0 and 2, as do grids 46 to 50 below, which
        // share the same 6 by 7 size.
        boards[45] = new int[][] {
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        };
        // Grid 46 has 7 rows of 6 columns. Column 5 is 0 in rows 0, 3 and 6 and 2 in the other
        // rows.
        boards[46] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 0,},
        };
        // Grid 47 has 7 rows of 6 columns. Rows 2 to 4 are 2 only in columns 0 and 1.
        boards[47] = new int[][] {
        new int[] {0, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {0, 2, 2, 2, 2, 2,},
        };
        // Grid 48 has 7 rows of 6 columns. Rows 2 to 4 at columns 2 and 3 form a 3 by 2 block of
        // zeros.
        boards[48] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 0,},
        };
        // Grid 49 has 7 rows of 6 columns. Rows 0, 1, 5 and 6 are all 2, and row 3 is 2 in columns
        // 0 to 3.
        boards[49] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        };
        // Grid 50 has 7 rows of 6 columns and differs from grid 49 in rows 4 to 6.
        boards[50] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 0, 0,},
        new int[] {2, 2, 2, 2, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0,},
        };
        // Grid 51 has 8 rows of 6 columns and uses only 0 and 2. Rows 0 and 7 are identical.
        boards[51] = new int[][] {
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 0, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {0, 2, 2, 2, 2, 0,},
        };
        // Grid 52 has 8 rows of 6 columns. Rows 3 and 4 are all 2, and the other rows are 0 at
        // columns 2 and 3.
        boards[52] = new int[][] {
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2,},
        };
        // Grid 53 has 10 rows of 6 columns. Row 3 is all zero, and row 9 is all 2.
        boards[53] = new int[][] {
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {0, 0, 0, 0, 0, 0,},
        new int[] {0, 2, 2, 2, 2, 2,},
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2,},
        };
        // Grid 54 has 8 rows of 9 columns. Rows 0 to 2 are zero in columns 0 to 2 and 2 in columns
        // 3 to 8, and the 3 cells appear only in row 6.
        boards[54] = new int[][] {
        new int[] {0, 0, 0, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 0, 0, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 0, 0, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 0, 0, 2, 0, 0, 0, 0, 2,},
        new int[] {0, 0, 0, 2, 0, 0, 0, 0, 2,},
        new int[] {0, 2, 2, 2, 0, 0, 2, 2, 2,},
        new int[] {2, 3, 3, 2, 0, 2, 3, 3, 2,},
        new int[] {0, 2, 2, 2, 0, 0, 2, 2, 2,},
        };
        // Grid 55 is 9 by 9. Rows 4 to 7 are identical, each {2,0,1,0,1,0,1,0,2}.
        boards[55] = new int[][] {
        new int[] {3, 3, 0, 0, 0, 0, 0, 3, 3,},
        new int[] {0, 3, 0, 0, 0, 0, 0, 3, 0,},
        new int[] {0, 3, 3, 2, 2, 2, 3, 3, 0,},
        new int[] {2, 0, 2, 0, 2, 0, 2, 0, 2,},
        new int[] {2, 0, 1, 0, 1, 0, 1, 0, 2,},
        new int[] {2, 0, 1, 0, 1, 0, 1, 0, 2,},
        new int[] {2, 0, 1, 0, 1, 0, 1, 0, 2,},
        new int[] {2, 0, 1, 0, 1, 0, 1, 0, 2,},
        new int[] {0, 2, 2, 2, 2, 2, 2, 2, 0,},
        };
        // Grid 56 has 9 rows of 10 columns and uses only 0 and 2. Each row starts with a run of 2
        // cells whose lengths go 2, 4, 6, 8, 10, 8, 6, 4, 2 from top to bottom, giving 50 cells of
        // value 2. Only row 4 is 2 in all ten columns.
        boards[56] = new int[][] {
        new int[] {2, 2, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 0, 0, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 0, 0, 0, 0, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0, 0, 0, 0, 0,},
        };
        // Grid 57 is 10 by 10. Rows 3 and 5 are identical, each {1,2,3,3,3,3,3,3,2,1}, and columns
        // 4 and 5 are 2 in every row except those two.
        boards[57] = new int[][] {
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 0, 1, 2, 2, 2, 2, 1, 0, 0,},
        new int[] {1, 2, 3, 3, 3, 3, 3, 3, 2, 1,},
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {1, 2, 3, 3, 3, 3, 3, 3, 2, 1,},
        new int[] {0, 0, 1, 2, 2, 2, 2, 1, 0, 0,},
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        };
        // Grid 58 has 8 rows of 9 columns and includes the value 4 at [6][1] and [6][7], each with
        // 3 directly above and below it.
        boards[58] = new int[][] {
        new int[] {0, 0, 0, 3, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 3, 3, 3, 3, 3, 0, 0,},
        new int[] {0, 2, 3, 0, 0, 0, 3, 2, 0,},
        new int[] {0, 2, 0, 0, 0, 0, 0, 2, 0,},
        new int[] {0, 2, 0, 0, 0, 0, 0, 2, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 4, 2, 0, 0, 0, 2, 4, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 2, 3, 2,},
        };
        // Grid 59 has 10 rows of 8 columns. Columns 0 and 7 are 1 in every row, and columns 1 and
        // 6 are 2 in every row.
        boards[59] = new int[][] {
        new int[] {1, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 0, 0, 0, 0, 2, 1,},
        new int[] {1, 2, 0, 3, 3, 0, 2, 1,},
        new int[] {1, 2, 0, 0, 0, 0, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 1,},
        new int[] {1, 2, 0, 0, 0, 0, 2, 1,},
        new int[] {1, 2, 0, 3, 3, 0, 2, 1,},
        new int[] {1, 2, 0, 3, 3, 0, 2, 1,},
        new int[] {1, 2, 0, 0, 0, 0, 2, 1,},
        new int[] {1, 2, 2, 2, 2, 2, 2, 1,},
        };
        // Grid 60 has 10 rows of 9 columns. Column 4 is 3 from row 2 through row 9, and rows 6 to
        // 9 hold nothing else.
        boards[60] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 0, 2, 2, 2,},
        new int[] {0, 0, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {0, 0, 0, 0, 3, 2, 2, 2, 2,},
        new int[] {0, 0, 2, 2, 3, 2, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 3, 0, 0, 0, 0,},
        new int[] {1, 2, 0, 0, 3, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 0, 0, 0, 0,},
        };
        // Grid 61 has 7 rows of 10 columns. Rows 2 and 3 are identical, 3 at both ends with 2
        // between them.
        boards[61] = new int[][] {
        new int[] {0, 1, 0, 1, 0, 1, 0, 0, 0, 2,},
        new int[] {0, 1, 0, 1, 0, 1, 0, 0, 2, 3,},
        new int[] {3, 2, 2, 2, 2, 2, 2, 2, 2, 3,},
        new int[] {3, 2, 2, 2, 2, 2, 2, 2, 2, 3,},
        new int[] {0, 2, 2, 0, 0, 2, 2, 0, 2, 3,},
        new int[] {0, 2, 2, 0, 0, 2, 2, 0, 0, 2,},
        new int[] {0, 0, 2, 2, 2, 2, 0, 0, 0, 0,},
        };
        // Grid 62 has 10 rows of 8 columns. Row 0 is all 1, row 1 is all 3, and row 2 is all 2.
        boards[62] = new int[][] {
        new int[] {1, 1, 1, 1, 1, 1, 1, 1,},
        new int[] {3, 3, 3, 3, 3, 3, 3, 3,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 1, 1,},
        new int[] {2, 2, 2, 2, 2, 2, 0, 0,},
        new int[] {2, 2, 2, 2, 1, 1, 0, 0,},
        new int[] {2, 2, 2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 1, 1, 0, 0, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0, 0, 0,},
        new int[] {1, 1, 0, 0, 0, 0, 0, 0,},
        };
        // Grid 63 is 9 by 9. Its only 2 is at [0][2], and every other cell is 0 or 3.
        boards[63] = new int[][] {
        new int[] {0, 0, 2, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 3, 0, 0, 0, 3, 0, 0,},
        new int[] {3, 3, 3, 3, 3, 0, 0, 3, 0,},
        new int[] {0, 0, 3, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 3, 3, 0, 0,},
        new int[] {3, 0, 3, 0, 0, 0, 0, 3, 0,},
        new int[] {3, 0, 3, 0, 0, 0, 0, 0, 3,},
        new int[] {3, 0, 3, 0, 0, 3, 0, 0, 3,},
        new int[] {0, 3, 0, 0, 0, 0, 3, 3, 0,},
        };
        // Grid 64 is 9 by 9. Its only 2 is at [8][4], and every other cell is 0 or 3.
        boards[64] = new int[][] {
        new int[] {0, 0, 3, 3, 3, 3, 3, 0, 0,},
        new int[] {0, 3, 0, 0, 0, 0, 0, 3, 0,},
        new int[] {3, 0, 0, 0, 3, 3, 0, 0, 3,},
        new int[] {3, 0, 0, 0, 3, 3, 0, 0, 3,},
        new int[] {3, 0, 0, 0, 3, 3, 0, 0, 3,},
        new int[] {3, 0, 0, 3, 3, 0, 0, 0, 3,},
        new int[] {0, 3, 3, 3, 0, 0, 0, 0, 3,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 3, 0,},
        new int[] {0, 0, 0, 0, 2, 3, 3, 0, 0,},
        };
        // Grid 65 has 9 rows of 8 columns. Its only 2 is at [5][0], and columns 3 and 4 are 3 in
        // rows 0 to 7.
        boards[65] = new int[][] {
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {3, 3, 3, 3, 3, 3, 3, 3,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 0, 0, 0,},
        new int[] {2, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {3, 3, 3, 3, 0, 0, 0, 0,},
        };
        // Grid 66 is 9 by 9 and uses only 0 and 3.
        boards[66] = new int[][] {
        new int[] {0, 3, 3, 3, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 3, 0,},
        new int[] {0, 3, 3, 3, 3, 0, 0, 3, 0,},
        new int[] {3, 0, 0, 3, 3, 3, 0, 3, 0,},
        new int[] {3, 0, 0, 3, 3, 0, 3, 0, 0,},
        new int[] {3, 0, 0, 3, 0, 0, 3, 3, 0,},
        new int[] {0, 3, 3, 0, 0, 3, 0, 0, 3,},
        };
        // Grid 67 is 9 by 9 and uses only 0 and 3. Row 2 is 3 in all nine columns.
        boards[67] = new int[][] {
        new int[] {0, 3, 3, 0, 0, 0, 3, 3, 0,},
        new int[] {0, 3, 3, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 3, 3, 3, 3, 3, 3, 3,},
        new int[] {0, 3, 3, 0, 0, 0, 3, 3, 0,},
        new int[] {0, 3, 3, 0, 0, 0, 3, 3, 0,},
        new int[] {0, 3, 3, 0, 3, 3, 3, 0, 0,},
        new int[] {0, 3, 3, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 3, 3, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 3, 3, 3, 3, 3, 3, 0,},
        };
        // Grid 68 is 9 by 9. Columns 0 and 1 are 3 in rows 0 to 7, and its only 2 is at [8][2].
        boards[68] = new int[][] {
        new int[] {3, 3, 0, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 3, 3, 3, 3, 3,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 3, 3, 3, 3, 3,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 0, 3, 3, 3, 3,},
        new int[] {3, 3, 0, 0, 3, 0, 3, 3, 0,},
        new int[] {0, 3, 2, 0, 0, 3, 3, 0, 0,},
        };
        // Grid 69 is 9 by 9 and uses only 0 and 3. Columns 4 and 5 are 3 in rows 0 to 7.
        boards[69] = new int[][] {
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 3, 3, 3, 0,},
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 3, 0, 0, 0,},
        new int[] {3, 3, 0, 0, 3, 3, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 3, 3, 0, 0, 3,},
        new int[] {0, 3, 3, 3, 3, 0, 0, 0, 0,},
        };
        // Grid 70 is 9 by 9 and uses only 0 and 3. Row 1 is all zero.
        boards[70] = new int[][] {
        new int[] {0, 0, 3, 3, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0, 0,},
        new int[] {0, 3, 0, 3, 3, 0, 0, 3, 0,},
        new int[] {3, 3, 0, 3, 3, 0, 0, 3, 3,},
        new int[] {3, 0, 0, 0, 3, 3, 0, 0, 3,},
        new int[] {0, 0, 0, 0, 0, 3, 3, 0, 0,},
        new int[] {0, 0, 3, 0, 0, 3, 3, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 3, 0, 0, 0,},
        };
        // Grid 71 has 10 rows of 9 columns and uses only 0 and 3. Rows 1, 3 and 6 are identical,
        // each 0 followed by eight 3 cells.
        boards[71] = new int[][] {
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 3, 3, 3, 3,},
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 3, 3, 3, 3,},
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 3, 3, 3, 3,},
        new int[] {3, 3, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {3, 3, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 0, 0, 0, 0,},
        };
        // Grid 72 has 8 rows of 9 columns and uses only 0 and 2. Rows 2 to 5 are identical.
        boards[72] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 2, 0, 0, 2, 2, 0, 0,},
        new int[] {0, 2, 2, 0, 0, 2, 2, 0, 0,},
        new int[] {0, 2, 2, 0, 0, 2, 2, 0, 0,},
        new int[] {0, 2, 2, 0, 0, 2, 2, 0, 0,},
        new int[] {2, 2, 2, 0, 0, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 0, 0, 2, 2, 2,},
        };
        // Grid 73 has 9 rows of 8 columns. Rows 0 and 8 are all 2, and rows 1 and 7 are 2 at both
        // ends with 3 between them.
        boards[73] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 3, 3, 3, 3, 3, 3, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 2, 2,},
        new int[] {0, 2, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 0, 2, 2, 2, 0, 0, 0,},
        new int[] {0, 2, 2, 2, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 0, 0, 0, 2, 2,},
        new int[] {2, 3, 3, 3, 3, 3, 3, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 74 has 9 rows of 10 columns. The 2 cells stay in columns 0 to 2 of rows 0 to 4, and
        // the 3 cells lie elsewhere.
        boards[74] = new int[][] {
        new int[] {2, 2, 2, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {2, 0, 2, 0, 0, 0, 0, 3, 3, 3,},
        new int[] {0, 2, 0, 0, 0, 0, 0, 3, 3, 3,},
        new int[] {2, 0, 0, 0, 0, 0, 3, 3, 0, 0,},
        new int[] {2, 2, 2, 0, 0, 0, 3, 3, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 3, 3, 3, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 3, 3, 3, 3, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 3, 0, 0, 0, 0,},
        };
        // Grid 75 is the shortest grid, at 6 rows of 10 columns. It uses only 0 and 3, and row 0
        // equals row 5 while row 1 equals row 4.
        boards[75] = new int[][] {
        new int[] {0, 0, 3, 3, 0, 0, 3, 3, 0, 0,},
        new int[] {0, 3, 3, 3, 3, 3, 3, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 3, 3, 0, 0, 3, 3,},
        new int[] {3, 3, 0, 0, 3, 3, 0, 0, 3, 3,},
        new int[] {0, 3, 3, 3, 3, 3, 3, 3, 3, 0,},
        new int[] {0, 0, 3, 3, 0, 0, 3, 3, 0, 0,},
        };
        // Grid 76 has 10 rows of 9 columns, framed by 1. Rows 0 and 9 are all 1, and every row
        // starts and ends with 1.
        boards[76] = new int[][] {
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 0, 3, 3, 3, 3, 3, 0, 1,},
        new int[] {1, 0, 3, 3, 3, 3, 3, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 0, 3, 0, 3, 0, 3, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 0, 3, 0, 3, 0, 3, 0, 1,},
        new int[] {1, 0, 0, 0, 0, 0, 0, 0, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1,},
        };
        // Grid 77 has 10 rows of 8 columns, uses only 0 and 3, and reads the same mirrored left to
        // right.
        boards[77] = new int[][] {
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 3, 0, 0, 3, 0, 0,},
        new int[] {0, 3, 0, 0, 0, 0, 3, 0,},
        new int[] {3, 0, 0, 0, 0, 0, 0, 3,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3,},
        new int[] {3, 0, 3, 0, 0, 3, 0, 3,},
        new int[] {3, 0, 0, 3, 3, 0, 0, 3,},
        new int[] {0, 3, 0, 3, 3, 0, 3, 0,},
        new int[] {0, 0, 3, 3, 3, 3, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        };
        // Grid 78 has 10 rows of 8 columns. Rows 1, 7 and 9 are all 2, and the 3 cells sit in rows
        // 3 to 5.
        boards[78] = new int[][] {
        new int[] {0, 0, 0, 2, 2, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 0, 3, 3, 0, 0, 2,},
        new int[] {2, 0, 3, 3, 3, 3, 0, 2,},
        new int[] {2, 0, 0, 3, 3, 0, 0, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 0, 0, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 79 has 10 rows of 7 columns. Its only 2 is at [9][3], and rows 5 to 8 are mostly 1
        // inside a rim of 3.
        boards[79] = new int[][] {
        new int[] {0, 3, 3, 0, 3, 3, 0,},
        new int[] {0, 0, 3, 0, 3, 0, 0,},
        new int[] {0, 0, 3, 0, 3, 0, 0,},
        new int[] {0, 0, 3, 0, 3, 0, 0,},
        new int[] {0, 3, 0, 0, 0, 3, 0,},
        new int[] {3, 1, 1, 1, 1, 1, 3,},
        new int[] {3, 1, 1, 1, 0, 1, 3,},
        new int[] {3, 1, 0, 1, 1, 1, 3,},
        new int[] {0, 3, 1, 1, 1, 3, 0,},
        new int[] {0, 0, 3, 2, 3, 0, 0,},
        };
        // Grid 80 is 10 by 10. Columns 1 and 8 are 3 in rows 3 to 6, and 1 appears only in rows 8
        // and 9.
        boards[80] = new int[][] {
        new int[] {0, 0, 2, 2, 2, 2, 2, 2, 0, 0,},
        new int[] {0, 2, 2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 0, 0, 2, 2, 2, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        new int[] {1, 0, 1, 0, 0, 0, 0, 1, 0, 1,},
        new int[] {1, 1, 1, 0, 0, 0, 0, 1, 1, 1,},
        };
        // Grid 81 is 9 by 9. Rows 5 and 6 are 2 in all nine columns.
        boards[81] = new int[][] {
        new int[] {0, 1, 1, 0, 1, 1, 0, 0, 0,},
        new int[] {1, 2, 2, 2, 2, 2, 1, 0, 0,},
        new int[] {1, 2, 0, 2, 0, 2, 1, 0, 0,},
        new int[] {0, 1, 2, 2, 2, 1, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 0, 0, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 0, 0, 2, 2, 0, 0, 0, 2,},
        new int[] {0, 0, 2, 2, 2, 0, 0, 0, 0,},
        };
        // Grid 82 has 9 rows of 10 columns. Columns 0 and 9 are 2 from row 0 through row 6.
        boards[82] = new int[][] {
        new int[] {2, 2, 2, 3, 3, 3, 3, 2, 2, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 0, 1, 0, 1, 1, 1, 0, 0, 2,},
        new int[] {2, 0, 1, 1, 1, 1, 0, 1, 0, 2,},
        new int[] {2, 0, 1, 0, 1, 1, 1, 0, 0, 2,},
        new int[] {2, 0, 0, 0, 0, 0, 0, 0, 0, 2,},
        new int[] {2, 2, 2, 3, 3, 3, 3, 2, 3, 2,},
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 0, 1, 2, 2, 2, 2, 1, 0, 0,},
        };
        // Grid 83 has 9 rows of 7 columns and uses only 0 and 2. Rows 4 to 8 are all 2.
        boards[83] = new int[][] {
        new int[] {0, 0, 0, 0, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 0, 0, 0,},
        new int[] {2, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 0, 2, 0, 2, 0, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 84 has 10 rows of 9 columns. Rows 2 and 4 are 2 in all nine columns.
        boards[84] = new int[][] {
        new int[] {0, 2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {0, 2, 1, 0, 0, 0, 1, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 1, 0, 0, 0, 0, 0, 1, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 2, 2, 0, 0, 0, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 0, 2, 2, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0,},
        new int[] {0, 0, 2, 2, 0, 2, 2, 0, 0,},
        new int[] {1, 2, 2, 0, 0, 0, 2, 2, 1,},
        };
        // Grid 85 is 9 by 9. Rows 3 and 7 are all 1, and columns 0 and 8 are 1 in every row.
        boards[85] = new int[][] {
        new int[] {1, 0, 2, 2, 2, 2, 2, 0, 1,},
        new int[] {1, 1, 2, 2, 2, 2, 2, 1, 1,},
        new int[] {1, 0, 2, 2, 2, 2, 2, 0, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 0, 2, 2, 2, 2, 2, 0, 1,},
        new int[] {1, 1, 2, 2, 2, 2, 2, 1, 1,},
        new int[] {1, 0, 2, 2, 2, 2, 2, 0, 1,},
        new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1,},
        new int[] {1, 0, 2, 2, 2, 2, 2, 0, 1,},
        };
        // Grid 86 is 9 by 9 and includes a 4 at the centre [4][4], surrounded by 3 cells. It reads
        // the same mirrored left to right and top to bottom.
        boards[86] = new int[][] {
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0,},
        new int[] {0, 0, 2, 2, 2, 2, 2, 0, 0,},
        new int[] {0, 2, 2, 3, 0, 3, 2, 2, 0,},
        new int[] {2, 2, 0, 3, 3, 3, 0, 2, 2,},
        new int[] {2, 2, 3, 3, 4, 3, 3, 2, 2,},
        new int[] {2, 2, 0, 3, 3, 3, 0, 2, 2,},
        new int[] {0, 2, 2, 3, 0, 3, 2, 2, 0,},
        new int[] {0, 0, 2, 2, 2, 2, 2, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0,},
        };
        // Grid 87 has 9 rows of 10 columns. Rows 0 and 8 are all 2, rows 1 and 7 are all 0, and
        // every 3 lies in rows 2 to 6.
        boards[87] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 3, 3, 0, 3, 3, 0, 3, 3, 3,},
        new int[] {3, 0, 0, 3, 0, 0, 3, 0, 0, 3,},
        new int[] {3, 0, 0, 3, 0, 0, 3, 0, 3, 0,},
        new int[] {3, 0, 0, 3, 0, 0, 3, 0, 3, 0,},
        new int[] {0, 3, 3, 0, 3, 3, 0, 0, 3, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 88 has 9 rows of 10 columns and uses only 0 and 2. Row 4 is 2 in all ten columns.
        boards[88] = new int[][] {
        new int[] {0, 0, 0, 0, 0, 2, 2, 2, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 2, 0,},
        new int[] {0, 2, 2, 2, 2, 0, 0, 0, 2, 2,},
        new int[] {2, 2, 0, 0, 2, 2, 0, 0, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {0, 2, 2, 0, 0, 0, 2, 2, 2, 2,},
        new int[] {0, 0, 0, 0, 2, 0, 2, 2, 2, 0,},
        new int[] {0, 0, 2, 0, 2, 2, 2, 2, 0, 0,},
        new int[] {0, 0, 0, 2, 2, 2, 0, 0, 0, 0,},
        };
        // Grid 89 is 10 by 10. The 3 cells lie in rows 4 to 7, and the 1 cells lie in rows 8 and
        // 9.
        boards[89] = new int[][] {
        new int[] {0, 0, 0, 0, 2, 2, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 2, 0, 0, 2, 0, 0, 0,},
        new int[] {0, 0, 2, 0, 0, 0, 0, 2, 0, 0,},
        new int[] {0, 2, 0, 0, 0, 0, 0, 0, 2, 0,},
        new int[] {2, 2, 3, 3, 3, 3, 3, 3, 2, 2,},
        new int[] {2, 0, 3, 0, 3, 0, 3, 0, 3, 2,},
        new int[] {0, 2, 3, 3, 3, 3, 3, 3, 2, 0,},
        new int[] {0, 0, 2, 3, 3, 3, 3, 2, 0, 0,},
        new int[] {0, 2, 1, 1, 1, 1, 1, 1, 2, 0,},
        new int[] {2, 1, 0, 0, 0, 0, 0, 0, 1, 2,},
        };
        // Grid 90 has 9 rows of 8 columns. Columns 3 and 4 are 3 from row 0 through row 7, and its
        // only 1 is at [8][4].
        boards[90] = new int[][] {
        new int[] {2, 3, 3, 3, 3, 3, 3, 2,},
        new int[] {2, 3, 3, 3, 3, 3, 3, 2,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {0, 0, 0, 3, 3, 0, 0, 0,},
        new int[] {2, 3, 3, 3, 3, 0, 0, 0,},
        new int[] {2, 3, 3, 3, 1, 0, 0, 0,},
        };
        // Grid 91 has 9 rows of 8 columns. Columns 0 and 1 are 3 in rows 1 to 7, and rows 0 and 8
        // are identical.
        boards[91] = new int[][] {
        new int[] {2, 2, 0, 0, 0, 2, 2, 2,},
        new int[] {3, 3, 0, 0, 2, 3, 2, 0,},
        new int[] {3, 3, 0, 2, 3, 2, 0, 0,},
        new int[] {3, 3, 2, 3, 2, 0, 0, 0,},
        new int[] {3, 3, 3, 3, 0, 0, 0, 0,},
        new int[] {3, 3, 2, 3, 2, 0, 0, 0,},
        new int[] {3, 3, 0, 2, 3, 2, 0, 0,},
        new int[] {3, 3, 0, 0, 2, 3, 2, 0,},
        new int[] {2, 2, 0, 0, 0, 2, 2, 2,},
        };
        // Grid 92 has 9 rows of 8 columns. Column 1 is 3 from row 1 through row 7, and row 7 is 2
        // at both ends with 3 between them.
        boards[92] = new int[][] {
        new int[] {2, 2, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 3, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 3, 3, 3, 3, 3, 3, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2,},
        };
        // Grid 93 has 8 rows of 10 columns and uses only 0 and 2. Rows 1 and 2 are all 2, and
        // columns 0 to 2 and 7 to 9 are 2 in every row.
        boards[93] = new int[][] {
        new int[] {2, 2, 2, 2, 0, 0, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 2, 2, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        };
        // Grid 94 has 8 rows of 10 columns and uses only 0 and 2. Columns 0 to 2 and 7 to 9 are 2
        // in every row.
        boards[94] = new int[][] {
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 0, 0, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 0, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 0, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 2, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 2, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 2, 2, 2, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        };
        // Grid 95 is 8 by 8. Rows 2 to 5 are identical, with 3 in columns 0, 1, 6 and 7.
        boards[95] = new int[][] {
        new int[] {0, 0, 3, 3, 3, 3, 0, 0,},
        new int[] {0, 2, 3, 3, 3, 3, 2, 0,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3,},
        new int[] {0, 2, 3, 3, 3, 3, 2, 0,},
        new int[] {0, 0, 3, 3, 3, 3, 0, 0,},
        };
        // Grid 96 is 8 by 8. Column 1 is 3 from row 1 through row 6, and columns 0 to 2 are never
        // 0.
        boards[96] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 3, 2, 2, 2, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 2, 2, 2, 3, 2,},
        new int[] {2, 3, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 0,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 0,},
        };
        // Grid 97 has 8 rows of 9 columns. Column 8 is 0 except for the 2 at [7][8].
        boards[97] = new int[][] {
        new int[] {0, 0, 3, 3, 3, 3, 0, 0, 0,},
        new int[] {0, 2, 3, 3, 3, 3, 2, 0, 0,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 0, 0, 3, 3, 0,},
        new int[] {3, 3, 0, 0, 2, 2, 3, 3, 0,},
        new int[] {0, 2, 3, 3, 3, 3, 2, 0, 0,},
        new int[] {0, 0, 3, 3, 3, 3, 0, 2, 2,},
        };
        // Grid 98 is 10 by 10. Rows 4 and 5 are identical, each nine 2 cells followed by a 0.
        boards[98] = new int[][] {
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 3, 2, 2, 2, 2, 2, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 0,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 3, 2, 0, 0, 0, 0, 2, 3, 2,},
        new int[] {2, 2, 2, 0, 0, 0, 0, 2, 2, 2,},
        };
        // Grid 99 is 10 by 10, and row 3 is all zero. Rows 0 and 2 are identical, with 1 at
        // columns 2, 5 and 8. Row 4 is 3 in columns 0 to 7.
        boards[99] = new int[][] {
        new int[] {0, 0, 1, 0, 0, 1, 0, 0, 1, 0,},
        new int[] {0, 1, 0, 0, 1, 0, 0, 1, 0, 0,},
        new int[] {0, 0, 1, 0, 0, 1, 0, 0, 1, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {3, 3, 3, 3, 3, 3, 3, 3, 2, 0,},
        new int[] {0, 3, 0, 0, 0, 0, 0, 3, 0, 2,},
        new int[] {0, 3, 0, 0, 0, 0, 0, 3, 0, 2,},
        new int[] {0, 3, 1, 1, 1, 1, 1, 3, 0, 2,},
        new int[] {0, 3, 1, 1, 1, 1, 1, 3, 2, 0,},
        new int[] {0, 0, 3, 3, 3, 3, 3, 0, 0, 0,},
        };
        // Runs only after all one hundred slots are filled, so the field never refers to a partly
        // built table. Being final, the field must be assigned exactly once here, and the compiler
        // rejects any constructor path that skips this line.
        initBoards = boards;
    }
}
