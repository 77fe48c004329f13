/*
 * Wraps a native whiteboard engine in an Android SurfaceView. Each constructor creates one native
 * instance and keeps its handle in mHandle, and nearly every public method forwards that handle
 * and its arguments to a matching native call. Enum arguments travel as their ordinal and booleans
 * as 1 or 0. Surface lifecycle events from the holder are passed to native code along with the
 * same handle. The wb* callback methods relay events to the registered WhiteBoardListener and
 * return 0 when no listener is set.
 */
package com.pelvavex.offcnwhiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.pelvavex.offcnwhiteboard.WhiteBoardCommon.EntityType;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon.EventType;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon.MotionType;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon.PaintStyle;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon.TextAction;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon.WBPlayerMode;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon.WBPoint;

public class WhiteBoardView extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * Receiver for whiteboard events. Only the result of wbEventTypeCallback is used, as the
     * return value of wbEventCallback; the results of the other int methods are discarded by their
     * relays.
     */
    public interface WhiteBoardListener
    {
        int wbInsertImage(long canvasId,String url);

        int wbLostIndex(long dataIndex,int dataSize);
        int wbLostPage(long timestamp,int whiteboardId,String url);

        void wbLogOutput(String content);

        int wbEventTypeCallback(EventType eventType,long arg1,long arg2,long arg3);

        int wbOnError(int errorCode);
    }
    /**
     * Null until setWhiteBoardListener is called, and every relay method checks it for null before
     * use.
     */
    public WhiteBoardListener wbListener;

    public static final String TAG = "WhiteBoard";
    /**
     * Passed to _initWhiteboard during construction, when it still holds its initializer value 0;
     * changing it later does not affect the native instance already created.
     */
    public int menabelActiveDraw = 0;

	/**
	 * Stays 0 until initWhiteboard stores the native result, and every native call receives it.
	 * destroy_whiteboard does not clear it.
	 */
	public long mHandle = 0;

    static {
        // Runs once when the class is initialized, before any native method can be invoked;
        // without the library every native call throws UnsatisfiedLinkError.
        System.loadLibrary("pelvavex_whiteboard");
    }

    /**
     * Native methods
     */

     private native long _initWhiteboard(int input);
     private native void _draw(long handle);
	 private native void _redraw(long handle);
     private native void _destroy_whiteboard(long handle);

	 private native void _setPlayerMode(long handle, int bIsPlayerMode);

	 private native int _nextCanvas(long handle);
	 private native int _prevCanvas(long handle);
	 private native int _headCanvas(long handle);
	 private native int _tailCanvas(long handle);
	 private native int _clearCanvas(long handle);
	 private native int _deleteCanvas(long handle);

	 private native int _motionStart(long handle, int x, int y);
	 private native int _motionMove(long handle, int x, int y);
	 private native int _motionStop(long handle, int x, int y);

	private native void  _clearWhiteboardData(long handle);
	private native int _insertWhiteboardDataFromFile(long handle, String fname, int player);
	private native int _insertWhiteboardDataFromHttp(long handle, byte[] data, int player);
	private native int _insertWhiteboardDataFromFileWithHandle(long handle, String fname, int player,long nWbDrawHandle);
	private native int _insertWhiteboardDataFromPlayer(long handle, byte[] data, int player);

	private native int _setEntityType(long handle, int type);
	 
    private native int _setEntityColor(long handle, long uColor);
    private native int _setEntityLineThickness(long handle, float fThickN);
	private native int _setEntityFillType(long handle, int style);  

	private native int _setMotionType(long handle, int const_pen);

	private native int _setViewScale(long handle, float scale, int smooth);
	private native float _getViewScale(long handle);
	private native int _setViewScrollPoint(long handle, int x, int y, int offset_flag);
	private native int _getViewScrollRangeX(long handle);
	private native int _getViewScrollRangeY(long handle);
	private native int _getViewScrollPointX(long handle);
	private native int _getViewScrollPointY(long handle);
	private native int _setViewScaleCenterPoint(long handle, int x, int y);
	
    private native int  _setFont(long handle, String typeface,String fontPath);
	private native int  _setText(long id,String buffer);
 	private native int _setTextAction(long handle,long id, int action);
 	private native int _setFontStyle(long handle, long id,int style);
	private native int _setFontSize(long handle, long id,float fontsize);
	private native int _setFontColor(long handle, long id,long color);
	
 	private native int _createImage(long handle, String name,String URL);
 	private native int _insertImage(long handle,long id, String URL);
	private native String _getImageUrl(long canvasid);


	private native void _closePrePage(long handle, long id);
	private native Object _getWhiteboardSnapshot(long handle);

	private native void onSurfaceCreated(long nHandle,Surface surface);

    private native void onSurfaceChanged(long nHandle,Surface surface);

    private native void onSurfaceDestroyed(long nHandle);

    private native void _native_setup(long nHandle,Object jSurface);

	public WhiteBoardView(Context context) {
		super(context);

		initView();
	}


    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public WhiteBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Shared by all three constructors. It registers this view for surface callbacks and creates
     * the native instance, and the holder reports surfaceCreated only after construction has
     * finished, so mHandle is set by then.
     */
    private void initView() {
        getHolder().addCallback( this);

		  initWhiteboard(menabelActiveDraw);
    }

    public void setWhiteBoardListener(WhiteBoardListener setListener) {
        this.wbListener = setListener;
    }

    private void initWhiteboard(int input) {
		mHandle = _initWhiteboard(input);
    }

    public void draw() {
        _draw(mHandle);
    }

	public void redraw() {
		_redraw(mHandle);
	}

    public void destroy_whiteboard() {
		_destroy_whiteboard(mHandle);
    }
	
	/**
	 * The ordinal is sent, so the native side depends on the declaration order of WBPlayerMode;
	 * reordering its constants changes the value passed.
	 */
	public void setPlayerMode(WBPlayerMode ePlayerMode){
		_setPlayerMode(mHandle,ePlayerMode.ordinal());
	}
	
	public int nextCanvas() {
		return _nextCanvas(mHandle);
	}

	public int prevCanvas() {
		return _prevCanvas(mHandle);
	}

	public int headCanvas() {
		return _headCanvas(mHandle);
	}

	public int tailCanvas() {
		return _tailCanvas(mHandle);
	}

	public int clearCanvas() {
		return _clearCanvas(mHandle);
	}

	public int deleteCanvas() {
		return _deleteCanvas(mHandle);
	}

	public int motionStart(int x,int y) {
		return _motionStart(mHandle,x,y);
	}

	public int motionMove(int x,int y) {
		return _motionMove(mHandle,x,y);
	}

	public int motionStop(int x,int y) {
		return _motionStop(mHandle,x,y);
	}
	
	public void clearWhiteboardData() {
		_clearWhiteboardData(mHandle);
	}

	public int insertWhiteboardDataFromFile(String wb_file_path,int combine) {
		return _insertWhiteboardDataFromFile(mHandle,wb_file_path,combine);
	}

	public int insertWhiteboardDataFromFileWithHandle(String wb_file_path,int combine, long nWbDrawHandle)
	{
		return _insertWhiteboardDataFromFileWithHandle(mHandle,wb_file_path,combine,nWbDrawHandle);
	}

	public int insertWhiteboardDataFromHttp(byte[] buffer,int wb_size) {
		return _insertWhiteboardDataFromHttp(mHandle,buffer,wb_size);
	}

	public int insertWhiteboardDataFromPlayer(byte[] buffer,int wb_size) {
		return _insertWhiteboardDataFromPlayer(mHandle,buffer,wb_size);
	}

	/**
	 * As with the player mode, the EntityType declaration order determines the integer sent.
	 */
	public int setEntityType(EntityType type) {
		return _setEntityType(mHandle,type.ordinal());
	}

    public int setEntityColor(long uColor) {
        return _setEntityColor(mHandle,uColor);
    }

    public int setEntityLineThickness(float fThickN) {
        return _setEntityLineThickness(mHandle,fThickN);
    }

	public int setEntityFillType(PaintStyle style) {
		return _setEntityFillType(mHandle,style.ordinal());
    }

	public int setMotionType(MotionType motionType) {
		return _setMotionType(mHandle,motionType.ordinal());
	}

	/**
	 * The boolean becomes 1 for true and 0 for false.
	 */
	public int setViewScale(float scale, boolean smooth) {
		return _setViewScale(mHandle,scale,smooth?1:0);
	}

	public float getViewScale() {
		return _getViewScale(mHandle);
	}

	/**
	 * force reaches the native offset flag as 1 or 0, and the point's x and y are passed
	 * separately.
	 */
	public int setViewScrollPoint(WBPoint offset, boolean force) {
		return _setViewScrollPoint(mHandle,offset.x,offset.y,force?1:0);
	}

	/**
	 * Builds the point from two separate native reads, x from the horizontal range and y from the
	 * vertical range, so each call returns a new WBPoint.
	 */
	public WBPoint getViewScrollRange() {
		WBPoint offset = new WBPoint();
		offset.x = _getViewScrollRangeX(mHandle);
		offset.y = _getViewScrollRangeY(mHandle);
		return offset;
	}

	public WBPoint getViewScrollPoint() {
		WBPoint offset = new WBPoint();
		offset.x = _getViewScrollPointX(mHandle);
		offset.y = _getViewScrollPointY(mHandle);
		return offset;
	}
	
	public int setViewScaleCenterPoint(WBPoint offset) {
		return _setViewScaleCenterPoint(mHandle,offset.x,offset.y);
	}

    public int setFont(String typeface,String fontPath) {
	    return _setFont(mHandle,typeface,fontPath);
    }
	
	/**
	 * Unlike the other text calls, the native call receives only the entity id and no instance
	 * handle.
	 */
	public int setText(long id,String buffer) {
		return _setText(id,buffer);
	}
	
	public int setFontAction(long id,TextAction action) {
		return _setTextAction(mHandle,id,action.ordinal());
	}
	
	public int setFontStyle(long id,int style) {
		return _setFontStyle(mHandle,id,style);
	}
	
	/**
	 * The int size is widened to float for the native call, so 14 arrives as 14.0f.
	 */
	public int setFontSize(long id,int fontsize) {
		return _setFontSize(mHandle,id,fontsize);
	}
	
	public int setFontColor(long id,long color) {
		return _setFontColor(mHandle,id,color);
	}

	public int insertImage(long id,String Url) { return _insertImage(mHandle,id,Url); }
	public int createImage(String name,String Url) { return _createImage(mHandle,name,Url);	}
	/**
	 * Like setText, this passes only the canvas id and no instance handle.
	 */
	public String getImageUrl(long canvasid) { return  _getImageUrl(canvasid); }

	public void closePrePage(long canvasid){ _closePrePage(mHandle, canvasid); }
	/**
	 * The native result is cast to Bitmap, so a returned object of any other type throws
	 * ClassCastException, while null passes through the cast.
	 */
	public Bitmap getWhiteboardSnapshot(){
		return (Bitmap)_getWhiteboardSnapshot(mHandle);
	}

	@Override
	public void surfaceCreated(@NonNull SurfaceHolder holder) {
		_native_setup(mHandle,this);
		onSurfaceCreated(mHandle,holder.getSurface());
	}

	@Override
	public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
		onSurfaceChanged(mHandle,holder.getSurface());
	}

	@Override
	public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
		onSurfaceDestroyed(mHandle);
	}

	/**
	 * The first argument is converted to an EventType and the other three pass through unchanged.
	 * The listener's result becomes this method's result, and 0 is returned when no listener is
	 * set.
	 */
	public int wbEventCallback(int dataSize,long dataIndex,long dataOffset,long startIndex){
		if (null != wbListener) {
			return wbListener.wbEventTypeCallback(EventType.valueOf(dataSize),dataIndex,dataOffset,startIndex);
		}
		return 0;
	}

	/**
	 * The listener's return value is ignored, so this always returns 0.
	 */
	public int wbEventLostIndex(long dataIndex,int dataSize){
		if( null != wbListener ) {
			wbListener.wbLostIndex(dataIndex, dataSize);
		}
		return 0;
	}

	//缺失页面事件
    public int wbEventLostPage(long lMilliSeconds,int collectionid,String teacherId) {
		if (null != wbListener) {
			wbListener.wbLostPage(lMilliSeconds, collectionid, teacherId);
			wbLogOutput("pelvavex whiteboard wbEventLostPage version:"+collectionid+"pageid:"+teacherId);
		}
		return 0;
    }

	public int wbInsertImageUrl(long lPage,String szUrl){
		if (null != wbListener) {
			wbListener.wbInsertImage(lPage,szUrl);
		}
		return 0;
	}

	//日志输出
	public void wbLogOutput(String content) {
		if (null != wbListener) {
			wbListener.wbLogOutput(content);
		}
	}

	//白板状态回调
	public void wbStateCallback(int state,long arg1,long arg2){
		if (null != wbListener) {
			if(state==1||state==2||state==3){
				wbListener.wbOnError(state);
			}
		}
	}
}
