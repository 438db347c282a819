/*
 * Lays shapes out in a paged grid that slides sideways. addItemToMenu records items and keeps the
 * largest width and height as the cell size. display places each page's title and items, with page
 * n offset by n times the menu width to the right. The page methods animate the menu's x so the
 * chosen page sits at the origin. currentPage is one-based and changes as soon as a move is
 * requested, while the moving flag is true only while the animation runs; the canMove checks read
 * both.
 */
package com.taltarix.engine.view;

import com.taltarix.axrde.Constants;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackOut;

public class Menu extends Entity {
    private int nbCols = 1;
    private float marginTop = 0f;
    private float itemWidth = 0f;
    private float itemHeight = 0f;
    /**
     * Zero means no limit: all items go on a single page.
     */
    private int maxItemsPerPage = 0;
    private int currentPage = 1;
    private boolean moving = false;
    /**
     * Page width, used for column spacing and for each page's horizontal offset.
     */
    private int width = Constants.CAMERA_WIDTH;
    private ArrayList<RectangularShape> menuItems = new ArrayList<RectangularShape>();
    private ArrayList<RectangularShape> menuTitles = new ArrayList<RectangularShape>();

    public Menu(int pColsNumber) {
        super();
        this.setNbCols(pColsNumber);
    }

    public Menu(int pColsNumber, float pMarginTop) {
        this(pColsNumber);
        this.marginTop = pMarginTop;
    }

    public Menu(int pColsNumber, float pMarginTop, int pMaxItemPerPage) {
        this(pColsNumber, pMarginTop);
        this.setMaxItemsPerPage(pMaxItemPerPage);
    }

    public void addItemToMenu(RectangularShape pEntity) {
        this.menuItems.add(pEntity);
        if (this.itemWidth < pEntity.getWidth()) {
            this.itemWidth = pEntity.getWidth();
        }
        if (this.itemHeight < pEntity.getHeight()) {
            this.itemHeight = pEntity.getHeight();
        }
    }

    public void addTitle(RectangularShape pEntity) {
        this.menuTitles.add(pEntity);
    }

    public void display() {
        // Equal gaps around and between columns. A width of 800 with 3 columns of 200 gives (800 −
        // 600) / 4 = 50, so columns start at 50, 300 and 550.
        float marginX = (this.getWidth() - this.nbCols * this.getItemWidth()) / (this.nbCols + 1);
        float marginY;
        // A margin of zero falls back to half the tallest item's height.
        if (this.marginTop != 0f) {
            marginY = this.marginTop;
        } else {
            marginY = this.getItemHeight() / 2;
        }
        float marginYTitle;
        if (this.menuTitles.size() != 0 && this.menuTitles.get(0) != null) {
            // Items start one and a half title heights down. The first title's height sets this
            // offset for every page.
            marginYTitle = this.menuTitles.get(0).getHeight() * 3 / 2;
        } else {
            marginYTitle = 0f;
        }
        int nbPage = this.getNbPages();
        int itemsPerPage = 0;
        if (this.maxItemsPerPage == 0) {
            itemsPerPage = menuItems.size();
        } else {
            itemsPerPage = this.maxItemsPerPage;
        }

        // Counts down across all pages so the last page stops when items run out; 10 items at 4
        // per page give 4, 4 and 2.
        int itemsToDisplay = menuItems.size();
        for (int page = 0; page < nbPage; page++) {
            // display title
            if ((this.menuTitles.size() > page) && (this.menuTitles.get(page) != null)) {
                RectangularShape entity = this.menuTitles.get(page);
                this.attachChild(entity);
                // Centred on its own page by adding the page's offset.
                entity.setPosition(this.getWidth() / 2 - entity.getWidth() / 2 + this.getWidth() * page, 0);
            }
            for (int i = 0; i < itemsPerPage && itemsToDisplay > 0; i++, itemsToDisplay--) {
                RectangularShape entity = this.menuItems.get(page * itemsPerPage + i);

                this.attachChild(entity);
                // The column is i % nbCols and the row is i / nbCols; with 3 columns, item 4 goes
                // to column 1, row 1.
                entity.setPosition((this.getItemWidth() + marginX) * (i % this.nbCols) + marginX + this.getWidth() * page, (this.getItemHeight() + marginY) * (i / this.nbCols) + marginYTitle);
            }
        }
    }

    public int getNbPages() {
        // Rounds up so a partial last page counts: 10 items at 4 per page give 3 pages.
        return maxItemsPerPage == 0 ? 1 : (int) Math.ceil((double) this.menuItems.size() / maxItemsPerPage );
    }

    public void nextPage() {
        this.registerEntityModifier(this.moveModifier(1));
    }

    public void previousPage() {
        this.registerEntityModifier(this.moveModifier(-1));
    }

    public void gotoPage(int pPageNumber) {
        // Converts the absolute target into a relative move from the current page.
        this.registerEntityModifier(this.moveModifier(pPageNumber - this.currentPage));
    }

    public void centerPage() {
        // Page p rests at x = −(p − 1) × width; if the menu was left elsewhere, a zero-page move
        // slides it back.
        if (this.getX() != -(this.currentPage - 1) * this.getWidth()) {
            this.registerEntityModifier(this.moveModifier(0));
        }
    }

    private SequenceEntityModifier moveModifier(int pNbPage) {

        // Offset of the page shown before currentPage is updated below.
        final float initialX = (this.currentPage - 1) * this.getWidth();
        float duration = 0.5f;
        if (pNbPage != 0) {
            // Half a second per page moved, and half a second for a zero-page recentre.
            duration = Math.abs(pNbPage * duration);
        }

        // Updated before the animation runs; the page range is kept only by checking
        // canMoveToNextPage or canMoveToPreviousPage beforehand.
        this.currentPage += pNbPage;

        // The listener raises the moving flag on start and clears it on finish, which blocks new
        // moves meanwhile.
        return new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                Menu.this.setMoving(false);
            }

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                Menu.this.setMoving(true);
            }
        }, new MoveXModifier(duration, this.getX(), -initialX - this.getWidth() * pNbPage, EaseBackOut.getInstance()));
    }

    public boolean canMoveToNextPage() {
        return !isMoving() && this.getCurrentPage() < this.getNbPages();
    }

    public boolean canMoveToPreviousPage() {
        return !isMoving() && this.getCurrentPage() > 1;
    }

    /**
     * Replacing the list leaves the recorded cell width and height unchanged.
     */
    public void setMenuItems(ArrayList<RectangularShape> menuItems) {
        this.menuItems = menuItems;
    }

    public ArrayList<RectangularShape> getMenuItems() {
        return menuItems;
    }

    public void setNbCols(int nbCols) {
        this.nbCols = nbCols;
    }

    public int getNbCols() {
        return nbCols;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(float width) {
        this.itemWidth = width;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(float height) {
        this.itemHeight = height;
    }

    public void setMaxItemsPerPage(int maxItemsPerPage) {
        this.maxItemsPerPage = maxItemsPerPage;
    }

    public int getMaxItemsPerPage() {
        return maxItemsPerPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public boolean isMoving() {
        return moving;
    }

    /**
     * Must be set before display and any page moves, since both use it for offsets.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public ArrayList<RectangularShape> getMenuTitles() {
        return menuTitles;
    }

    public void setMenuTitles(ArrayList<RectangularShape> menuTitles) {
        this.menuTitles = menuTitles;
    }
}
