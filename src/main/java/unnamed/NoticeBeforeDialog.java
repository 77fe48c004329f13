package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0001\u0012B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\r\u001a\u00020\u000eH\u0003J\u0010\u0010\u000f\u001a\u00020\u000e2\b\u0010\u0010\u001a\u0004\u0018\u00010\nJ\b\u0010\u0011\u001a\u00020\u000eH\u0016R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2 = {"Lcom/dalrotia/onlinesdk/weiget/NoticeBeforeDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "classNoticeText", "", "(Landroid/content/Context;Ljava/lang/String;)V", "mClassNoticeText", "mText", "onIKnowListener", "Lcom/dalrotia/onlinesdk/weiget/NoticeBeforeDialog$OnIKnowListener;", "timer", "Landroid/os/CountDownTimer;", "initView", "", "setOnIKnowListener", "listener", "show", "OnIKnowListener", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class NoticeBeforeDialog extends Dialog {
   public String confirmText;
   public NoticeBeforeDialog.OnIKnowListener onIKnowListener;
   public CountDownTimer timer;
   public String noticeText;

   public static final String confirmTextOf(NoticeBeforeDialog dialog) {
      return dialog.confirmText;
   }

   public static final NoticeBeforeDialog.OnIKnowListener listenerOf(NoticeBeforeDialog dialog) {
      return dialog.onIKnowListener;
   }

   public NoticeBeforeDialog(@NotNull Context context, @Nullable String classNoticeText) {
      super(context, R.style.CustomListAlertDialog);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.setContentView(R.layout.dialog_before_class_notice);
      this.setCancelable(false);
      this.noticeText = classNoticeText;
      this.initView();
   }

   public static final void setConfirmText(NoticeBeforeDialog dialog, String text) {
      dialog.confirmText = text;
   }

   public static final void setListener(NoticeBeforeDialog dialog, NoticeBeforeDialog.OnIKnowListener listener) {
      dialog.onIKnowListener = listener;
   }

   public final void setOnIKnowListener(@Nullable NoticeBeforeDialog.OnIKnowListener listener) {
      this.onIKnowListener = listener;
   }

   @Override
   public void show() {
      super.show();
      CountDownTimer countDownTimer = this.timer;
      if(countDownTimer != null) {
         countDownTimer.start();
      }

   }

   @SuppressLint({"WrongViewCast"})
   private final void initView() {
      class CloseClickListener implements View.OnClickListener {
         // AspectJ join point of the click advice
         public JoinPoint.StaticPart staticPart = null;

         {
            initStaticPart();
         }

         public void initStaticPart() {
            Factory factory;
            staticPart = (factory = new Factory("NoticeBeforeDialog.kt", CloseClickListener.class))
                  .makeSJP("method-execution",
                  factory.makeMethodSig("11", "onClick",
                  "com.dalrotia.onlinesdk.weiget.NoticeBeforeDialog$initView$1", "android.view.View", "it", "",
                  "void"), 39);
         }

         @Override
         public final void onClick(View view) {
            JoinPoint point = Factory.makeJP(staticPart, this, this, view);
            try {
               NoticeBeforeDialog.this.dismiss();
            } finally {
               ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
         }
      }
      ((ImageView)this.findViewById(R.id.iv_close_dialog)).setOnClickListener(new CloseClickListener());
      TextView knowView = (TextView)this.findViewById(R.id.tv_i_know);
      Intrinsics.checkExpressionValueIsNotNull(knowView, "tv_i_know");
      this.confirmText = knowView.getText().toString();
      TextView infoView = (TextView)this.findViewById(R.id.tv_before_class_notice_info);
      Intrinsics.checkExpressionValueIsNotNull(infoView, "tv_before_class_notice_info");
      infoView.setText(this.noticeText);
      if(this.timer == null) {
         this.timer = new CountDownTimer(3000L, 1000L) {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
               ImageView closeView = (ImageView)NoticeBeforeDialog.this.findViewById(R.id.iv_close_dialog);
               Intrinsics.checkExpressionValueIsNotNull(closeView, "iv_close_dialog");
               closeView.setEnabled(false);
               TextView knowView = (TextView)NoticeBeforeDialog.this.findViewById(R.id.tv_i_know);
               Intrinsics.checkExpressionValueIsNotNull(knowView, "tv_i_know");
               knowView.setEnabled(false);
               String text = NoticeBeforeDialog.confirmTextOf(NoticeBeforeDialog.this) + "\uff08" + (millisUntilFinished / 1000 + 1L) + "s\uff09";
               TextView colorView = (TextView)NoticeBeforeDialog.this.findViewById(R.id.tv_i_know);
               Context context = NoticeBeforeDialog.this.getContext();
               Intrinsics.checkExpressionValueIsNotNull(context, "context");
               colorView.setTextColor(context.getResources().getColor(R.color.c999999));
               SpannableString spannable = new SpannableString(text);
               Context spanContext = NoticeBeforeDialog.this.getContext();
               Intrinsics.checkExpressionValueIsNotNull(spanContext, "context");
               int highlightColor = spanContext.getResources().getColor(R.color.ce60012);
               // colours the characters at positions 5 and 6
               spannable.setSpan(new ForegroundColorSpan(highlightColor), 5, 7, 34);
               TextView textView = (TextView)NoticeBeforeDialog.this.findViewById(R.id.tv_i_know);
               Intrinsics.checkExpressionValueIsNotNull(textView, "tv_i_know");
               textView.setText(spannable);
            }

            @Override
            public void onFinish() {
               TextView knowView = (TextView)NoticeBeforeDialog.this.findViewById(R.id.tv_i_know);
               Intrinsics.checkExpressionValueIsNotNull(knowView, "tv_i_know");
               knowView.setEnabled(true);
               ImageView closeView = (ImageView)NoticeBeforeDialog.this.findViewById(R.id.iv_close_dialog);
               Intrinsics.checkExpressionValueIsNotNull(closeView, "iv_close_dialog");
               closeView.setEnabled(true);
               TextView colorView = (TextView)NoticeBeforeDialog.this.findViewById(R.id.tv_i_know);
               Context context = NoticeBeforeDialog.this.getContext();
               Intrinsics.checkExpressionValueIsNotNull(context, "context");
               colorView.setTextColor(context.getResources().getColor(R.color.ce60012));
               TextView textView = (TextView)NoticeBeforeDialog.this.findViewById(R.id.tv_i_know);
               Intrinsics.checkExpressionValueIsNotNull(textView, "tv_i_know");
               textView.setText(NoticeBeforeDialog.confirmTextOf(NoticeBeforeDialog.this));
            }
         };
      }

      class KnowClickListener implements View.OnClickListener {
         // AspectJ join point of the click advice
         public JoinPoint.StaticPart staticPart = null;

         {
            initStaticPart();
         }

         public void initStaticPart() {
            Factory factory;
            staticPart = (factory = new Factory("NoticeBeforeDialog.kt", KnowClickListener.class))
                  .makeSJP("method-execution",
                  factory.makeMethodSig("11", "onClick",
                  "com.dalrotia.onlinesdk.weiget.NoticeBeforeDialog$initView$3", "android.view.View", "it", "",
                  "void"), 73);
         }

         @Override
         public final void onClick(View view) {
            JoinPoint point = Factory.makeJP(staticPart, this, this, view);
            try {
               NoticeBeforeDialog.this.dismiss();
               NoticeBeforeDialog.OnIKnowListener listener = NoticeBeforeDialog.listenerOf(NoticeBeforeDialog.this);
               if(listener != null) {
                  listener.onIKnow();
               }
            } finally {
               ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
         }
      }
      ((TextView)this.findViewById(R.id.tv_i_know)).setOnClickListener(new KnowClickListener());

   }

   public interface OnIKnowListener {
      void onIKnow();
   }
}
