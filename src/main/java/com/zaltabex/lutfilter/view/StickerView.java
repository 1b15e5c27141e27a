/*
 * Overlay that holds a list of StickerItem objects and lets the user delete, select, move, or
 * rotate and scale them by touch. On ACTION_DOWN the first item whose delete, rotate or move area
 * is hit is chosen and the gesture state is set. ACTION_MOVE passes the distance since the last
 * event to that item, and ACTION_UP or ACTION_CANCEL returns the state to idle. Only the selected
 * item shows its frame, and disabling the view clears the selection.
 */
package com.zaltabex.lutfilter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zaltabex.lutfilter.eitity.StickerItem;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private List<StickerItem> items = new ArrayList<>();
    private float lastX;
    private float lastY;

    /**
     * Gesture state set by ACTION_DOWN; it decides what ACTION_MOVE does with the finger's
     * movement.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_ROTATE = 2;
    private static final int STATE_MOVE = 1;

    private int state;

    private StickerItem currentItem;


    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A new sticker becomes the selected item, and the previous selection loses its frame.
     */
    public void addBitmap(Bitmap bitmap){
        StickerItem stickerItem=new StickerItem(getContext(),bitmap,this);
        items.add(stickerItem);
        if(currentItem!=null){
            currentItem.setEnableFrame(false);
        }
        currentItem=stickerItem;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Items draw in list order, so later stickers are drawn on top of earlier ones.
        for(StickerItem item:items){
            item.onDraw(canvas);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(!enabled){
            if(currentItem!=null){
                currentItem.setEnableFrame(false);
                currentItem=null;
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!this.isEnabled()){
            return super.onTouchEvent(event);
        }
        float x=event.getX();
        float y=event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Hit testing goes from index 0, so where stickers overlap, the earliest one wins;
                // for each item the delete area is checked before rotate, and rotate before move.
                for (int i = 0; i <items.size(); i++) {
                    StickerItem item=items.get(i);
                    if(item.isDelete(x,y)){
                        // Returns right after removing, so the loop never goes on over the changed
                        // list.
                        items.remove(item);
                        if(currentItem==item){
                            currentItem=null;
                        }
                        invalidate();
                        return true;
                    }else if(item.isRotate(x,y)){
                        if(currentItem!=null){
                            currentItem.setEnableFrame(false);
                        }
                        currentItem=item;
                        item.setEnableFrame(true);
                        state=STATE_ROTATE;
                        lastX=x;
                        lastY=y;
                        return true;
                    }else if(item.isMove(x,y)){
                        if(currentItem!=null){
                            currentItem.setEnableFrame(false);
                        }
                        currentItem=item;
                        item.setEnableFrame(true);
                        state=STATE_MOVE;
                        lastX=x;
                        lastY=y;
                        return true;
                    }
                }
                // A press that hits no sticker clears the selection; state is normally idle here
                // because ACTION_UP and ACTION_CANCEL reset it.
                if(state==STATE_IDLE&& currentItem!=null){
                    currentItem.setEnableFrame(false);
                    currentItem=null;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy are the movement since the previous event, not since the press,
                // because lastX and lastY are updated on every move.
                float dx=x-lastX;
                float dy=y-lastY;
                if(state==STATE_MOVE){
                    if(currentItem!=null){
                        currentItem.translate(dx,dy);
                        invalidate();
                    }
                    lastX=x;
                    lastY=y;
                    return true;
                }else if(state==STATE_ROTATE){
                    if(currentItem!=null){
                        currentItem.rotateAndScale(dx,dy);
                        invalidate();
                    }
                    lastX=x;
                    lastY=y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                state=STATE_IDLE;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Hides the frame but keeps currentItem, so a later selection still clears it properly.
     */
    public void cancelFrame(){
        if(currentItem!=null){
            currentItem.setEnableFrame(false);
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect what is drawn and hit-tested.
     */
    public List<StickerItem> getItems() {
        return items;
    }

    public void reset(){
        items.clear();
        if(currentItem!=null){
            currentItem.setEnableFrame(false);
            currentItem=null;
        }
        invalidate();
    }
}
