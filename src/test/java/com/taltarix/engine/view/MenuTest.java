/*
 * Checks how Menu counts pages, slides its x by one page width per page as onUpdate is called, and
 * refuses moves while sliding.
 */
package com.taltarix.engine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Before;
import org.junit.Test;

/**
 * Paging of a Menu of 10 items, 4 a page, on pages 480 wide.
 */
public class MenuTest {

	private Menu menu;

	@Before
	public void setUp() {
		menu = new Menu(2, 0f, 4);
		menu.setWidth(480);
		for (int i = 0; i < 10; i++) {
			menu.addItemToMenu(new Rectangle(0, 0, 100, 50));
		}
		menu.display();
	}

	@Test
	public void pagesHoldTheMaximumOfItems() {
		// Ten items at four a page round up to 3 pages; a maximum of 0 leaves one page.
		assertEquals(3, menu.getNbPages());
		menu.setMaxItemsPerPage(0);
		assertEquals(1, menu.getNbPages());
	}

	@Test
	public void nextPageSlidesOnePageLeftAndBlocksMovesWhileMoving() {
		assertFalse(menu.canMoveToPreviousPage());
		assertTrue(menu.canMoveToNextPage());

		menu.nextPage();
		// The current page changes at once, while x only reaches its target through onUpdate.
		assertEquals(2, menu.getCurrentPage());
		menu.onUpdate(0.1f);
		assertTrue(menu.isMoving());
		assertFalse(menu.canMoveToNextPage());
		assertFalse(menu.canMoveToPreviousPage());

		menu.onUpdate(0.5f);
		assertFalse(menu.isMoving());
		assertEquals(-480f, menu.getX(), 0.001f);
		assertTrue(menu.canMoveToPreviousPage());
	}

	@Test
	public void gotoPageTakesHalfASecondAPageAndStopsAtTheLastPage() {
		menu.gotoPage(3);
		// Two pages at half a second each take 1 second, so 0.9 s leaves it moving; x then ends at
		// -2 * 480 = -960.
		menu.onUpdate(0.9f);
		assertTrue(menu.isMoving());
		menu.onUpdate(0.2f);
		assertEquals(-960f, menu.getX(), 0.001f);
		assertFalse(menu.canMoveToNextPage());

		menu.gotoPage(1);
		menu.onUpdate(1.1f);
		assertEquals(0f, menu.getX(), 0.001f);
		assertEquals(1, menu.getCurrentPage());
	}
}
