/*
 * Starts a Glide bitmap load for each bound image row (view types 2 and 4) and ignores every other
 * type. It records each row's request per binding so that a reused holder's earlier load is
 * cleared before a new one starts.
 */
package com.pelvavex.mini.view.feedback

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import java.util.WeakHashMap
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.ItemIncomingImgBinding
import com.pelvavex.mini.databinding.ItemOutcomingImgBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.bumptech.glide.Glide as ImageLoader2
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator

class ItemDecoratorImpl(val fragment: FeedbackFragment2) :
    ItemDecorator {
    /**
     * Keyed weakly by binding, so an entry goes away once its binding is no longer referenced
     * elsewhere.
     */
    private val targets = WeakHashMap<ViewDataBinding, Target<*>>()

    private fun clearPrevious(binding: ViewDataBinding) {
        // Clearing the earlier target stops a slow load for a row's previous position from landing
        // in the reused view.
        targets.remove(binding)?.let { ImageLoader2.with(fragment.context!!).clear(it) }
    }

    override fun decorator(
        holder: BindingViewHolder<out ViewDataBinding>?,
        position: Int,
        viewType: Int
    ) {
        when(viewType){
            2->{
                clearPrevious(holder!!.binding)
                // Incoming rows read the URL from item and outgoing rows from user; both use the
                // same placeholder for loading and for errors.
                targets[holder.binding] = ImageLoader2.with(fragment.context!!).asBitmap().load((holder.binding as ItemIncomingImgBinding).item!!.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_feedback_place)
                    .error(R.drawable.bg_feedback_place)
                    .into(IncomingImageTarget((holder.binding as ItemIncomingImgBinding),fragment))
            }
            4->{
                clearPrevious(holder!!.binding)
                targets[holder.binding] = ImageLoader2.with(fragment.context!!).asBitmap().load((holder.binding as ItemOutcomingImgBinding).user!!.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_feedback_place)
                    .error(R.drawable.bg_feedback_place)
                    .into(OutcomingImageTarget((holder.binding as ItemOutcomingImgBinding),fragment))
            }
        }
    }
}
