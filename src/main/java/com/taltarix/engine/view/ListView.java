/*
 * Stacks shapes vertically. addItem grows the view's height by each item plus the top margin and
 * widens it to the widest item. display then places the items top to bottom with that same spacing
 * and attaches them as children. The register and unregister methods hand every item to a scene as
 * a touch area. Items should all be added before display, since display positions them from the
 * size addItem built up.
 */
package com.taltarix.engine.view;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

import android.opengl.GLES20;

public class ListView extends RectangularShape {
    /**
     * Vertical gap between consecutive items unless a constructor overrides it.
     */
    private static float MARGIN_TOP_DEFAULT = 10f;
    /**
     * display centres items only when the alignment equals this value; any other value keeps each
     * item's own x.
     */
    private static float ALIGN_CENTER = 0.0f;
    private ArrayList<RectangularShape> mItemsList = null;

    private float mMarginTop = ListView.MARGIN_TOP_DEFAULT;

    private float mHorizontalAlign = ListView.ALIGN_CENTER;

    public ListView() {
        // Starts at zero size; addItem grows width and height as items arrive.
        super(0, 0, 0, 0, new RectangleVertexBuffer(GLES20.GL_STATIC_DRAW, true));
        this.setmItemsList(new ArrayList<RectangularShape>());
    }

    @SuppressWarnings("unused")
    private ListView(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight, new RectangleVertexBuffer(GLES20.GL_STATIC_DRAW, true));
        this.setmItemsList(new ArrayList<RectangularShape>());
    }

    public ListView(float pMarginTop) {
        this();
        this.setMarginTop(pMarginTop);
    }

    /**
     * The int alignment is stored as a float and compared against ALIGN_CENTER in display.
     */
    public ListView(float pMarginTop, int pAlign) {
        this(pMarginTop);
        this.setHorizontalAlign(pAlign);
    }

    public void addItem(RectangularShape pRectangularShape) {
        this.mItemsList.add(pRectangularShape);
        // The first item sets the height alone, and later ones add margin plus their height. Items
        // of 40 and 30 with margin 10 give heights 40, then 80.
        if (this.mItemsList.size() == 1) {
            this.setHeight(pRectangularShape.getHeight());
        } else {
            this.setHeight(this.getHeight() + this.getMarginTop() + pRectangularShape.getHeight());
        }
        // Width tracks the widest item so display can centre the others within it.
        if (this.getWidth() < pRectangularShape.getWidth()) {
            this.setWidth(pRectangularShape.getWidth());
        }
    }

    public void display() {
        float itemsHeight = 0;
        for (int i = 0; i < this.mItemsList.size(); i++) {
            RectangularShape item = this.mItemsList.get(i);
            if (this.mHorizontalAlign == ListView.ALIGN_CENTER) {
                // Centres within the list's width: a list 200 wide and an item 120 wide give x =
                // 40.
                item.setPosition((this.getWidth() / 2) - (item.getWidth() / 2), itemsHeight);
            } else {
                item.setPosition(item.getX(), itemsHeight);
            }
            // Uses the same margin-plus-height step as addItem, so the last item's bottom lands on
            // the list's height.
            itemsHeight += this.getMarginTop() + item.getHeight();

            this.attachChild(item);
        }
    }

    public void unregisterTouchArea(Scene hud) {
        for (int i = 0; i < this.mItemsList.size(); i++) {
            hud.unregisterTouchArea(this.mItemsList.get(i));
        }
    }

    public void registerTouchArea(Scene hud) {
        for (int i = 0; i < this.mItemsList.size(); i++) {
            hud.registerTouchArea(this.mItemsList.get(i));
        }
    }

    /**
     * The list has no geometry of its own, so vertex updates do nothing.
     */
    @Override
    protected void onUpdateVertexBuffer() {

    }

    /**
     * Replacing the list does not recompute width or height.
     */
    public void setmItemsList(ArrayList<RectangularShape> mItemsList) {
        this.mItemsList = mItemsList;
    }

    public ArrayList<RectangularShape> getmItemsList() {
        return mItemsList;
    }

    public void setMarginTop(float marginTop) {
        this.mMarginTop = marginTop;
    }

    public float getMarginTop() {
        return mMarginTop;
    }

    public float getHorizontalAlign() {
        return mHorizontalAlign;
    }

    public void setHorizontalAlign(float mHorizontalAlign) {
        this.mHorizontalAlign = mHorizontalAlign;
    }
}
