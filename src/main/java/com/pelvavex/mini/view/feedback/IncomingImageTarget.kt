/*
 * Glide bitmap target for incoming image rows. It sizes the row's ImageView to the loaded bitmap's
 * width and caps that width at the pixel value DensityUtil.dp2px gives for 300; the height is left
 * as it is.
 */
package com.pelvavex.mini.view.feedback

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvavex.mini.databinding.ItemIncomingImgBinding
import unnamed.DensityUtil

class IncomingImageTarget (val binding:ItemIncomingImgBinding,
                         val fragment: FeedbackFragment2
): CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        binding.imageView.requestLayout()
        // Example: if the cap is 600, an 800-wide bitmap gets width 600 and is stretched with
        // FIT_XY, while a 400-wide bitmap keeps width 400 and the view's current scale type.
        if(resource.width >= DensityUtil.dp2px(binding.imageView.context, 300f)){
            binding.imageView.layoutParams.width = DensityUtil.dp2px(binding.imageView.context, 300f)
            binding.imageView.scaleType = ImageView.ScaleType.FIT_XY
            binding.imageView.setImageBitmap(resource)
        }else{
            binding.imageView.layoutParams.width = resource.width
            binding.imageView.setImageBitmap(resource)

        }
    }

}
