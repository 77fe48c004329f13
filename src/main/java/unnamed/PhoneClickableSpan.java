/*
 * Makes a phone number in text clickable, drawn in a given color without underline. A click offers
 * a "tel:" link first to apiService, then to tokenService, whose openLink result says whether it
 * handled the link, and only when neither takes it does PhoneCallHelper dial the number.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PhoneClickableSpan extends ClickableSpan {

    public String phoneNumber;
    public int color;
    public Context context;

    public PhoneClickableSpan(Context context, String phoneNumber, int ColorRes) {
        this.phoneNumber = phoneNumber;
        // The color resource is resolved once, at construction.
        this.color = context.getResources().getColor(ColorRes);
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        if (ApiHolder.apiService != null){
            ApiHolder.apiService.openLink("tel:" + phoneNumber);
        }else if (ApiHolder.tokenService != null && ApiHolder.tokenService.openLink(context,"tel:" + phoneNumber)){
            // handled by the registered listener
        }else {
            PhoneCallHelper.dial(phoneNumber, context);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
