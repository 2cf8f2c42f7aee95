/*
 * Six-slot verification code input built from a single EditText that receives the typing, six
 * TextView slots and one ImageView cursor per slot. The constructor inflates the layout, styles
 * every slot from XML attributes, loads the cursor drawable into each ImageView and attaches the
 * helpers. AmountTextWatcher becomes the row's click listener, CodeTextWatcher copies typed
 * characters into the slots and CodeFocusListener shows or hides cursors. Those helpers read and
 * write the package-private view fields directly. Callers get results through OnInputListener or
 * getCode.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garretro.hm.hmyouzhu.R;

import res.Styleable;

public class VerificationCodeEditText extends FrameLayout  {
    Context context;
    String TAG="VerificationCodeEditText";//标记

    TextView codeText0;
    TextView codeText1;
    TextView codeText2;
    TextView codeText3;
    TextView codeText4;
    TextView codeText5;

    ImageView codeImage0;
    ImageView codeImage1;
    ImageView codeImage2;
    ImageView codeImage3;
    ImageView codeImage4;
    ImageView codeImage5;

    EditText codeEditText; //监听输入
    private LinearLayout codeMainLayout;

    //默认样式
    private int textColor = Color.BLACK;
    /**
     * Starts in sp; the constructor converts the default to pixels, so afterwards it always holds
     * pixels.
     */
    private int textSize = 14;
    private int backgroundResId = R.drawable.ed_input_bg;
    private int cursorResId = R.drawable.guangbiao;
    /**
     * Used as a pixel height. Without the attribute the raw 50 is kept unconverted, so the cursor
     * is 50 px tall, not 50 dp.
     */
    private int itemHeight= 50;


    /**
     * Null until setOnInputListener is called; CodeTextWatcher checks for null before each
     * callback.
     */
    OnInputListener inputListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with this as root attaches the layout's views as children of this FrameLayout,
        // so the lookups below search them.
        View layout = LayoutInflater.from(context).inflate(R.layout.edittext_verification_code, this);
        codeMainLayout = layout.findViewById(R.id.v_ll_codeMain);

        codeEditText = layout.findViewById(R.id.v_edit_codeNum);

        codeText0 =   layout.findViewById(R.id.v_tv_code0);
        codeText1 =   layout.findViewById(R.id.v_tv_code1);
        codeText2 =   layout.findViewById(R.id.v_tv_code2);
        codeText3 =   layout.findViewById(R.id.v_tv_code3);
        codeText4 =   layout.findViewById(R.id.v_tv_code4);
        codeText5 =   layout.findViewById(R.id.v_tv_code5);

        codeImage0 =  layout.findViewById(R.id.v_img_code0);
        codeImage1 =  layout.findViewById(R.id.v_img_code1);
        codeImage2 =  layout.findViewById(R.id.v_img_code2);
        codeImage3 =  layout.findViewById(R.id.v_img_code3);
        codeImage4 =  layout.findViewById(R.id.v_img_code4);
        codeImage5 =  layout.findViewById(R.id.v_img_code5);



        //获取自定义属性 ,初始化文字颜色，大小等UI样式（可配置）
        TypedArray a= this.context.obtainStyledAttributes(attrs, Styleable.VerificationCodeEditText);
        // Attributes are read by raw index (3 colour, 4 size, 2 background, 1 cursor, 0 height).
        // These indexes must follow the order declared in Styleable.VerificationCodeEditText.
        textColor = a.getColor(3,textColor);
        // The fallback converts 14 sp to pixels with the display metrics, for example 42 px at a
        // scaled density of 3.
        textSize= a.getDimensionPixelSize(4,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        backgroundResId= a.getResourceId(2,backgroundResId);
        cursorResId =    a.getResourceId(1,cursorResId);
        itemHeight =     a.getDimensionPixelSize(0, itemHeight);
        a.recycle();
        Log.d(TAG, "" + cursorResId);

        //设置样式
        codeText0.setTextColor(textColor);
        codeText1.setTextColor(textColor);
        codeText2.setTextColor(textColor);
        codeText3.setTextColor(textColor);
        codeText4.setTextColor(textColor);
        codeText5.setTextColor(textColor);

        // COMPLEX_UNIT_PX because textSize is already in pixels; the default sp unit would scale
        // it a second time.
        codeText0.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        codeText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        codeText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        codeText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        codeText4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        codeText5.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        codeText0.setBackgroundResource(backgroundResId);
        codeText1.setBackgroundResource(backgroundResId);
        codeText2.setBackgroundResource(backgroundResId);
        codeText3.setBackgroundResource(backgroundResId);
        codeText4.setBackgroundResource(backgroundResId);
        codeText5.setBackgroundResource(backgroundResId);



        // The cast requires each cursor ImageView to sit directly inside a FrameLayout in the
        // inflated layout; only the height is overridden.
        FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams)codeImage0.getLayoutParams();
        params0.height=itemHeight;
        codeImage0.setLayoutParams(params0);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams)codeImage1.getLayoutParams();
        params1.height=itemHeight;
        codeImage1.setLayoutParams(params1);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams)codeImage2.getLayoutParams();
        params2.height=itemHeight;
        codeImage2.setLayoutParams(params2);
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams)codeImage3.getLayoutParams();
        params3.height=itemHeight;
        codeImage3.setLayoutParams(params3);
        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams)codeImage4.getLayoutParams();
        params4.height=itemHeight;
        codeImage4.setLayoutParams(params4);
        FrameLayout.LayoutParams params5 = (FrameLayout.LayoutParams)codeImage5.getLayoutParams();
        params5.height=itemHeight;
        codeImage5.setLayoutParams(params5);


        // Every cursor image gets the drawable here. Which cursor is visible is decided later by
        // CodeTextWatcher and CodeFocusListener.
        Glide.with(getContext()).load(cursorResId).into(codeImage0);
        Glide.with(getContext()).load(cursorResId).into(codeImage1);
        Glide.with(getContext()).load(cursorResId).into(codeImage2);
        Glide.with(getContext()).load(cursorResId).into(codeImage3);
        Glide.with(getContext()).load(cursorResId).into(codeImage4);
        Glide.with(getContext()).load(cursorResId).into(codeImage5);


        //点击事件
        codeMainLayout.setOnClickListener(new AmountTextWatcher(this));


        //edittext文字改变的监听
         codeEditText.addTextChangedListener(new CodeTextWatcher(this));


        //edittext的焦点的改变
        codeEditText.setOnFocusChangeListener(new CodeFocusListener(this));


    }


    /**
     * 获取输入的验证码
     * @return 输入的验证码
     */
    public String getCode(){
        // Returns whatever the EditText holds, possibly fewer than six characters; onInputComplete
        // signals a full code.
        return codeEditText.getText().toString();
    }

    /**
     * 设置输入监听
     * @param listener 输入监听器
     */
    public void setOnInputListener(OnInputListener listener){
        this.inputListener = listener;
    }


    /**
     * 验证码输入监听接口
     */
    public interface OnInputListener{
        /**
         * Called each time the text reaches exactly six characters, with the whole string.
         */
        void onInputComplete(String code);
        /**
         * Called after every text change with the TextWatcher.onTextChanged arguments, once the
         * slots have been updated.
         */
        void onInputChanged(CharSequence s,int start, int before, int count);
    }


}
