/*
 * Floating audiobook player bubble that the user can drag inside its parent, showing a rotating
 * book cover, a play/pause button and a close button. While attached to a window it listens on the
 * default EventBus for AudioEvent messages, which update the book id, the can-view value passed to
 * the listener, the cover image and the playing state. setIsPlaying drives both the button icon
 * and the cover's rotation animator. Touch handling moves the view with setX/setY inside the
 * parent's bounds, then on release either snaps it to the nearer side edge or reports a click. The
 * last resting position and rotation angle live in static fields shared by every instance.
 */
package com.norlavio.reader.baselib.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.R;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.event.AudioBookEventEnum;
import com.norlavio.reader.baselib.event.AudioEvent;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.net.logger.Logger;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可拖拽跟随式播放器触摸控件
 */
public class DragPlayerView extends FrameLayout {

    private ImageView mPlayOrStop, mPlayerClose;
    private CircleImageView mCircleImageView;
    private ObjectAnimator mObjectAnimator;
    private IPlayerListener mPlayerListener;
    private final Context mContext;
    /**
     * Starts true, so until the first ACTION_DOWN the final return of onTouchEvent consumes events
     * instead of handing them to the default handling.
     */
    private boolean mIsDragged = true;
    /**
     * mCustomIsAttach enables the release handling (snap or click) and mCustomIsDrag enables all
     * custom touch handling; setIsDrug always sets both to the same value.
     */
    private boolean mCustomIsAttach = true;
    private boolean mCustomIsDrag = true;

    /**
     * Raw screen coordinates of the last accepted touch point; each ACTION_MOVE measures its
     * offset from them and then overwrites them, and a snapping release reuses mLastRawX to hold
     * the target x.
     */
    public float mLastRawX;
    public float mLastRawY;
    /**
     * Parent width, height and the parent's top y in the window, captured on ACTION_DOWN and used
     * as drag bounds until the next press.
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;
    private boolean mIsPlaying = false;
    /**
     * Last reported rotation angle of the cover, static so a newly built animator, even in another
     * instance or after detach, continues from where the previous one stopped.
     */
    public static float mAnimatedValue;
    /**
     * Only overwritten by events with a non-empty book id, so it keeps the last known id.
     */
    String mBookId;
    /**
     * Can-view value from the latest chapter info, handed to start or stop when the play button is
     * pressed.
     */
    String canView;



    public DragPlayerView(Context context) {
        this(context, null);
    }

    public DragPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Failures while inflating or wiring listeners are caught and printed, so the view is still
     * created with possibly null child views; the null checks elsewhere rely on this.
     */
    public DragPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        try {
            initView();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies mIsPlaying to the cover: starts or resumes rotation when playing, pauses it
     * otherwise.
     */
    private void initAnimation(){
        if(mCircleImageView != null) {
            if (mIsPlaying) {
                startAnimationRotate();
            } else {
                stopAnimationRotate();
            }
        }
    }

    private void initListener(){
        if (mPlayerClose!=null){
            mPlayerClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayerListener != null) {
                        mPlayerListener.close();
                    }
                }
            });
        }

        if (mPlayOrStop!=null){
            mPlayOrStop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action follows the current state: while playing the listener is asked to
                    // stop, otherwise to start, both with the current canView.
                    if (mIsPlaying) {
                        if (mPlayerListener != null) {
                            mPlayerListener.stop(canView);
                        }
                    } else {
                        if (mPlayerListener != null) {
                            mPlayerListener.start(canView);
                        }
                    }
                }
            });
        }
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_drag_player_view, this);
        mPlayOrStop = (ImageView) inflate.findViewById(R.id.iv_player_play_stop);
        mPlayerClose = (ImageView) inflate.findViewById(R.id.iv_player_close);
        mCircleImageView = (CircleImageView) inflate.findViewById(R.id.circleImg_book_cover);
        mCircleImageView.setBorderColor(Color.parseColor("#e6e6e6"));
        // mIsPlaying is still false during construction, so the play icon shows until the first
        // state change.
        if(mIsPlaying){
            mPlayOrStop.setImageResource(R.mipmap.drag_player_stop);
        }else {
            mPlayOrStop.setImageResource(R.mipmap.drag_player_play);
        }
        // Default resting position when none is recorded: 10dp from the left and 250dp above the
        // screen bottom; because the fields are static, a later instance keeps the position left
        // by an earlier one.
        if (mBeforeY == 0){
           mBeforeY = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(AppApplication.getApplication(),250);
        }

        if(mBeforeX == 0){
            mBeforeX = ScreenUtils.dip2px(AppApplication.getApplication(),10);
        }


    }

    /**
     *  通过ObjectAnimator的ofFloat()静态方法创建ObjectAnimator对象，并初始化
     */
    private void startAnimationRotate(){
        // Only the first call builds the animator; later calls just resume a paused one, so
        // rotation continues rather than restarting.
        if(mObjectAnimator == null) {
            Log.e("startAnimationRotate","startAnimationRotate");
            // One full turn starting from the stored angle, e.g. from 90 to 450 degrees, so the
            // cover does not jump back to 0 when the animator is rebuilt.
            mObjectAnimator = ObjectAnimator.ofFloat(mCircleImageView, "rotation",mAnimatedValue,mAnimatedValue+360);
            mObjectAnimator.setDuration(5000);//设置动画时间
            mObjectAnimator.setInterpolator(new LinearInterpolator());//动画时间线性渐变
            mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
            mObjectAnimator.start();
            mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Stores each frame's angle so a later animator or setRotation call can start
                    // from it.
                    mAnimatedValue = (float) animation.getAnimatedValue();
                }
            });
            isAnimationStart = true;
        }else {
            if (mObjectAnimator.isPaused()) {
                mObjectAnimator.resume();
            }
        }

    }
    /**
     * Set and cleared alongside the animator but not read in this class.
     */
    boolean isAnimationStart = false;
    private void stopAnimationRotate(){
        if (mObjectAnimator!=null) {
            isAnimationStart = false;
            // Pausing keeps both the current angle and the animator object, so
            // startAnimationRotate can resume it.
            mObjectAnimator.pause();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children still receive the event through super, but returning true always claims the
        // gesture, so this view keeps getting MOVE and UP even when no child handles DOWN.
        super.dispatchTouchEvent(ev);
        return true;
    }

    public String getBookId(){
        return mBookId;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 贴附窗口时注册事件
        EventBus.getDefault().register(this);
        //主动同步一次播放器状态
        AudioBookProvider.getInstance().syncAudioBookInfo();

    }


    /**
     * POSTING runs the handler on whichever thread posts the event, and the handler touches views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAudioBookEvent(AudioEvent event) {
        if(!TextUtils.isEmpty(event.bookId)){
            mBookId = event.bookId;
        }
        // Loading show/dismiss events leave canView unchanged; every other event carrying chapter
        // info replaces it.
        if(event.chapterInfo != null && event.chapterInfo.getChapter_info() != null){
            if(event.eventType != AudioBookEventEnum.DISMISS_LOADING && event.eventType !=AudioBookEventEnum.SHOW_LOADING) {
                canView = event.chapterInfo.getChapter_info().getCan_view();
                Log.e("canView", "canView---" + canView);
            }
        }

        switch (event.eventType) {
            // PLAYING loads the cover when book info is present and marks playing; PAUSE, FINISH
            // and STOP all mark not playing; RESUME marks playing without touching the cover.
            case PLAYING:
                Log.e("onAudioBookEvent---","PLAYING"+event.toString());
                if(event.chapterInfo != null && event.chapterInfo.getBook_info()!=null) {
                    String coverThumb = event.chapterInfo.getBook_info().getThumb();
                    Log.e("coverThumb", String.valueOf(coverThumb));
                    setBookCoverImg(coverThumb);
                }
                setIsPlaying(true);

                break;
            case PAUSE:
                Logger.d("onAudioBookEvent","PAUSE");
                setIsPlaying(false);
                break;
            case FINISH:
                Log.e("onAudioBookEvent---","FINISH");
                setIsPlaying(false);
                break;
            case STOP:
                setIsPlaying(false);
                break;

            case CLOSE:
                Log.e("onAudioBookEvent","CLOSE");
                // CLOSE only hides the view; it stays attached and registered for events.
                setVisibility(View.GONE);
                break;
            case RESUME:
                setIsPlaying(true);
                break;
            case UPDATE_CHAPTER:
                Logger.d("UPDATE_CHAPTER====>%s",event.toString() + "---" + this);
                if(event.chapterInfo != null && event.chapterInfo.getBook_info()!=null) {
                    String coverThumb = event.chapterInfo.getBook_info().getThumb();
                    Log.e("coverThumb",String.valueOf(coverThumb));
                    if(!TextUtils.isEmpty(coverThumb))
                    setBookCoverImg(coverThumb);
                }
                TtsStatusEnum ttsStatusEnum = event.ttsStatus;
                // Restores the stored angle first, so a paused cover shows the last angle and a
                // rebuilt animator starts from it; only a TTS status of PLAYING counts as playing.
                mCircleImageView.setRotation(mAnimatedValue);
                if(ttsStatusEnum == TtsStatusEnum.PLAYING){
                    setIsPlaying(true);
                }else {
                    setIsPlaying(false);
                }
                break;
            default:
                break;
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 反注册事件
        EventBus.getDefault().unregister(this);
        if (mObjectAnimator != null){
            mObjectAnimator.cancel();
            mObjectAnimator = null;
        }


    }

    // 移动后的终点位置
    public static float mBeforeX;
    /**
     * Written when a snap animation ends or a tap is released, from getX/getY in parent
     * coordinates; public static so code outside the view can read the last position.
     */
    public static float mBeforeY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging disabled no tracking happens and the method falls through to the final
        // return.
        if (mCustomIsDrag) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mIsDragged = false;
                    mLastRawX = x;
                    mLastRawY = y;
                    // 父布局参数初始化,用于限定滑动边界范围
                    final ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        final int[] contentViewOnWindow = new int[2];
                        // Only the parent's y offset in the window is kept; later moves compare
                        // the raw y against it.
                        parent.getLocationInWindow(contentViewOnWindow);
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        mRootTopY = contentViewOnWindow[1];

                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mCustomIsAttach) {
                        if (mIsDragged) {
                            // 松指后开启贴附边动画
                            if (mLastRawX <= mRootMeasuredWidth >> 1) {
                                // 贴附左边
                                mLastRawX = ScreenUtils.dip2px(mContext,10);
                            } else {
                                // 贴附右边
                                mLastRawX = mRootMeasuredWidth - getWidth()  - ScreenUtils.dip2px(mContext,10);
                            }
                            // Only x is animated; y stays where the drag left it, and the position
                            // is recorded only when the animation ends, not when it is cancelled.
                            animate().setInterpolator(new AccelerateInterpolator()).setDuration(500).x(mLastRawX).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    //记录视图最终位置的XY坐标
                                    mBeforeX = getX();
                                    mBeforeY = getY();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                        } else {
                            //没有进入滑动状态，记录位置并按点击处理
                            Log.e("mIsDrug","click" + mIsDragged);
                            // A press that never passed the drag threshold counts as a tap: the
                            // current position is recorded and the listener's click is called.
                            mBeforeX = getX();
                            mBeforeY = getY();
                            if (mPlayerListener != null) {
                                mPlayerListener.click();
                            }

                        }
                        Log.e("mIsDrug","mBeforeX--"+mBeforeX+"--mLastRawY---"+mLastRawY);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A finger outside the parent's area in raw coordinates leaves the view and
                    // the last point untouched, so the next in-bounds move is measured from the
                    // last accepted point.
                    if (x < 0 || x > mRootMeasuredWidth || y < mRootTopY || y > (mRootTopY + mRootMeasuredHeight)) {
                        return mIsDragged || super.onTouchEvent(event);
                    }
                    final float dx = x - mLastRawX;
                    final float dy = y - mLastRawY;
                    // 跟随手指移动,增加拖动阈值,减少误判(没必要在手指刚挨上屏幕的时候就开启移动)
                    if (!mIsDragged) {
                        // Drag mode begins once the finger moves at least 2px from the last point:
                        // dx=1, dy=1 gives about 1.41 and stays a tap, dx=2, dy=0 gives 2 and
                        // starts a drag; the view still follows the finger below the threshold.
                        mIsDragged = !(Math.sqrt(dx * dx + dy * dy) < 2);
                    }
                    // 计算对应x,y坐标
                    final float originX = getX();
                    final float originY = getY();
                    float destX = originX + dx;
                    float destY = originY + dy;
                    // 父ViewGroup限制的宽、高范围约束处理
                    if (destX < 0) {
                        destX = 0;
                    } else if (destX > mRootMeasuredWidth - getWidth()) {
                        destX = mRootMeasuredWidth - getWidth();
                    }
                    if (destY < 0) {
                        destY = 0;
                    } else if (destY > mRootMeasuredHeight - getHeight() - ScreenUtils.dip2px(mContext,70)) {
                        destY = mRootMeasuredHeight - getHeight() - ScreenUtils.dip2px(mContext,70);
                    }
                    setX(destX);
                    setY(destY);
                    mLastRawX = x;
                    mLastRawY = y;
                    break;
                default:
                    break;
            }
        }
        // While dragging the event is consumed; otherwise the default FrameLayout handling
        // decides.
        return mIsDragged ? true : super.onTouchEvent(event);
    }

    public void setBookCoverImg(String url){
        if(mCircleImageView != null) {
            GlideUtils.getInstance().displayImageView(url,  mCircleImageView);
        }

    }

    /**
     * 对外提供是否可拖拽
     *
     * @param isDrug 可否拖拽
     */
    public void setIsDrug(boolean isDrug) {
        // Disabling drag also disables the release logic, so taps are no longer reported from
        // onTouchEvent and the cover gets its own click listener; enabling drag again does not
        // remove that listener.
        mCustomIsDrag = isDrug;
        mCustomIsAttach = mCustomIsDrag;
        if (!isDrug){
            mCircleImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayerListener != null) {
                        mPlayerListener.click();
                    }
                }
            });
        }
    }

    /**
     * Updates the field, shows the stop icon while playing and the play icon otherwise, then
     * starts or pauses rotation.
     */
    public void setIsPlaying(boolean isPlaying){
        mIsPlaying = isPlaying;
        if(mPlayOrStop != null) {
            if (mIsPlaying) {
                mPlayOrStop.setImageResource(R.mipmap.drag_player_stop);
            } else {
                mPlayOrStop.setImageResource(R.mipmap.drag_player_play);
            }
        }
        initAnimation();
    }

    public void setPlayerListener(IPlayerListener iPlayerListenr) {
        mPlayerListener = iPlayerListenr;
    }

    /**
     * Callbacks for the host: start and stop get the current canView, click is a tap on the
     * bubble, close is the close button.
     */
    public interface IPlayerListener {
        void start(String can_view);

        void stop(String canView);

        void click();

        void close();
    }


}
