/*
 * Shows a list of instant-messaging messages as chat rows in an Android list. getView picks one of
 * two row kinds from getItemViewType. Kind 0, where the sender account equals the session id, uses
 * left-hand layouts with avatarUrl as the avatar, and image messages get their own layout. Kind 1
 * uses the right-hand layout with the account image from AccountUtil. Text rows of both kinds turn
 * emoji tags from the list loaded at construction into spans, and needsRefresh lets the first
 * image load on the last row trigger one extra notifyDataSetChanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.bean.EmojiBean;
import com.pelvavex.livingroom.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageAdapter extends BaseAdapter {
   public final int selfViewType = 0;
   public final int otherViewType = 1;
   /**
    * The constructor replaces this with the caller's list by reference, so later changes to that
    * list are what getCount and getView read once the caller notifies the adapter.
    */
   public List<IMMessage> messages = new ArrayList();
   public Activity context;
   /**
    * One-shot switch: the image callbacks clear it after their first refresh of the last row, and
    * nothing in this class sets it back to true.
    */
   public boolean needsRefresh = true;
   /**
    * Avatar for kind 0 rows, read while each row is built, so rows built before setAvatarUrl keep
    * the empty URL until they are rebuilt.
    */
   public String avatarUrl = "";
   /**
    * Loaded once in the constructor; each entry's Tag is searched for in message text, and its
    * File is passed to EmojiSpanner.
    */
   public List<EmojiBean> emojis;

   public ChatMessageAdapter(Activity context, List<IMMessage> messages) {
      this.context = context;
      this.messages = messages;
      this.emojis = EmojiLoader2.loadEmojis(context);
   }

   public void setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
   }

   @Override
   public int getCount() {
      return this.messages.size();
   }

   @Override
   public Object getItem(int position) {
      return null;
   }

   @Override
   public long getItemId(int position) {
      return 0L;
   }

   @Override
   public int getViewTypeCount() {
      // Must cover every value getItemViewType returns, which is only 0 or 1; BaseAdapter expects
      // types in the range 0 to count minus one.
      return 2;
   }

   @Override
   public int getItemViewType(int position) {
      // Kind 0 when the message's sender account equals its session id, else kind 1; the returned
      // literals match selfViewType and otherViewType.
      return ((IMMessage)this.messages.get(position)).getSessionId().equals(((IMMessage)this.messages.get(position)).getFromAccount()) ? 0 : 1;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // Each branch inflates a new row and stores its holder as the tag, so the convertView passed
      // in is returned unchanged only by the default branch.
      int dataType = this.getItemViewType(position);
      ChatMessageAdapter.StudentViewHolder holder;
      Object holder1;
      SpannableStringBuilder ssb;
      ArrayList s;
      switch(dataType) {
      case 0:
         if (((IMMessage)this.messages.get(position)).getMsgType() == MsgTypeEnum.image) {
            ChatMessageAdapter.LeftImageViewHolder imageViewHolder = new ChatMessageAdapter.LeftImageViewHolder();
            convertView = View.inflate(this.context, R.layout.livingroom_item_living_question_left_img, null);
            imageViewHolder.nameView = (TextView)convertView.findViewById(R.id.teacherName);
            imageViewHolder.avatarView = (ImageView)convertView.findViewById(R.id.teacherImg);
            imageViewHolder.imageView = (ImageView)convertView.findViewById(R.id.img);
            convertView.setTag(imageViewHolder);
            Glide.with(this.context).load(this.avatarUrl).placeholder(R.drawable.livingroom_user).into(imageViewHolder.avatarView);

            try {
               Log.e("FRIEND_COMMIT", "==getFromNick==" + ((IMMessage)this.messages.get(position)).getRemoteExtension().get("username"));
               // The name line is the remote extension's username plus the part of the formatted
               // send time from its last space to the end, space included. getTime is in
               // milliseconds, so dividing by 1000 gives seconds, e.g. 1500 ms becomes "1". The
               // broad catch leaves the name blank on any failure.
               imageViewHolder.nameView.setText(((IMMessage)this.messages.get(position)).getRemoteExtension().get("username") + " " + DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).substring(DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).lastIndexOf(" "), DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).length()));
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               // The attachment's JSON is parsed for a url key; without one the picture view stays
               // empty.
               JSONObject jsonObject = new JSONObject(((IMMessage)this.messages.get(position)).getAttachment().toJson(true));
               if (jsonObject.has("url")) {
                  String picUrl = jsonObject.optString("url");
                  Glide.with(this.context).load(picUrl).listener(new RequestListener<Drawable>() {
                     @Override
                     public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only the last position refreshes, and only while needsRefresh is set, so
                        // however many images finish, the list is notified once per setting of the
                        // flag.
                        if (position == ChatMessageAdapter.this.messages.size() - 1 && ChatMessageAdapter.this.needsRefresh) {
                           ChatMessageAdapter.this.notifyDataSetChanged();
                           ChatMessageAdapter.this.needsRefresh = false;
                        }

                        // Returning false lets Glide still put the drawable into the image view.
                        return false;
                     }

                     @Override
                     public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        new HintToast("图片加载失败");
                        return false;
                     }
                  }).into(imageViewHolder.imageView);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }

            return convertView;
         } else {
            ChatMessageAdapter.LeftTextViewHolder textViewHolder = new ChatMessageAdapter.LeftTextViewHolder();
            convertView = View.inflate(this.context, R.layout.livingroom_item_living_question_left, null);
            textViewHolder.nameView = (TextView)convertView.findViewById(R.id.teacherName);
            textViewHolder.dataView = (TextView)convertView.findViewById(R.id.teacherData);
            textViewHolder.avatarView = (ImageView)convertView.findViewById(R.id.teacherImg);
            convertView.setTag(textViewHolder);
            ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(this.avatarUrl, textViewHolder.avatarView, true);

            try {
               Log.e("FRIEND_COMMIT", "==getNickName==" + ((IMMessage)this.messages.get(position)).getFromNick());
               // Same time suffix as the image row, but the nick comes from getFromNick and only a
               // NullPointerException is caught.
               textViewHolder.nameView.setText(((IMMessage)this.messages.get(position)).getFromNick() + " " + DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).substring(DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).lastIndexOf(" "), DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).length()));
            } catch (NullPointerException e) {
               e.printStackTrace();
            }

            String content = ((IMMessage)this.messages.get(position)).getContent();
            // A null body becomes empty so that contains and the span builder below work for every
            // message type.
            if (content == null) {
               content = "";
            }

            ssb = new SpannableStringBuilder(content);
            Iterator emojiIterator = this.emojis.iterator();

            while(emojiIterator.hasNext()) {
               EmojiBean emoji = (EmojiBean)emojiIterator.next();
               if (content.contains(emoji.Tag)) {
                  s = new ArrayList();

                  String remaining;
                  // Each pass records one match and removes it, so later matches shift left by one
                  // tag length per earlier removal; adding size times length restores their index
                  // in content. With tag "[a]" in "x[a]y[a]" this gives 1, then index 2 in "xy[a]"
                  // plus 3, which is 5. replaceFirst takes a regex, and the leading backslash
                  // escapes the tag's first character.
                  for(remaining = content; remaining.contains(emoji.Tag); remaining = remaining.replaceFirst("\\" + emoji.Tag, "")) {
                     s.add(s.size() * emoji.Tag.length() + remaining.indexOf(emoji.Tag));
                  }

                  Iterator positionIterator = s.iterator();

                  while(positionIterator.hasNext()) {
                     int integer = (Integer)positionIterator.next();

                     // Each position is tried on its own, so one failed span does not stop the
                     // rest.
                     try {
                        EmojiSpanner.applyEmoji(this.context, ssb, integer, emoji.Tag, emoji.File, textViewHolder.dataView);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               }
            }

            // This branch sets the text and returns itself; kind 1 instead breaks to the shared
            // setText at the end.
            holder1 = textViewHolder.dataView;
            ((TextView)holder1).setText(ssb);
            return convertView;
         }
      case 1:
         holder = new ChatMessageAdapter.StudentViewHolder();
         convertView = View.inflate(this.context, R.layout.livingroom_item_living_question_right, null);
         holder.nameView = (TextView)convertView.findViewById(R.id.studentName);
         holder.contentView = (TextView)convertView.findViewById(R.id.studentData);
         holder.avatarView = (ImageView)convertView.findViewById(R.id.studentImg);
         convertView.setTag(holder);
         // Kind 1 avatars use the account image from AccountUtil and are skipped when it is empty;
         // an IllegalArgumentException from Glide is only printed.
         if (!TextUtils.isEmpty(AccountUtil.getImg())) {
            try {
               Glide.with(this.context).load(AccountUtil.getImg()).into(holder.avatarView);
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
            }
         }

         try {
            // On a NullPointerException the failing message is logged under MINE_COMMIT.
            holder.nameView.setText(((IMMessage)this.messages.get(position)).getFromNick() + " " + DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).substring(DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).lastIndexOf(" "), DateUtil.formatDateTimeFromSeconds("" + ((IMMessage)this.messages.get(position)).getTime() / 1000L).length()));
         } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e("MINE_COMMIT", "=====" + this.messages.get(position));
         }

         String s1 = ((IMMessage)this.messages.get(position)).getContent();
         if (s1 == null) {
            s1 = "";
         }

         ssb = new SpannableStringBuilder(s1);
         Iterator emojiIterator = this.emojis.iterator();

         while(emojiIterator.hasNext()) {
            EmojiBean emoji = (EmojiBean)emojiIterator.next();
            if (s1.contains(emoji.Tag)) {
               s = new ArrayList();

               String remaining;
               // Same index recovery as in the kind 0 text branch, applied to this row's content.
               for(remaining = s1; remaining.contains(emoji.Tag); remaining = remaining.replaceFirst("\\" + emoji.Tag, "")) {
                  s.add(s.size() * emoji.Tag.length() + remaining.indexOf(emoji.Tag));
               }

               Iterator positionIterator = s.iterator();

               while(positionIterator.hasNext()) {
                  int integer = (Integer)positionIterator.next();

                  try {
                     EmojiSpanner.applyEmoji(this.context, ssb, integer, emoji.Tag, emoji.File, holder.contentView);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         }

         holder1 = holder.contentView;
         break;
      default:
         // getItemViewType yields only 0 or 1, so getView never reaches this branch.
         return convertView;
      }

      ((TextView)holder1).setText(ssb);
      return convertView;
   }

   /**
    * Builds a Glide target whose success path runs the same one-shot last-row refresh as the
    * listener in getView, and whose failure path shows the load hint; nothing here puts the
    * drawable into a view.
    */
   private SimpleTarget createImageTarget(final int position) {
      return new SimpleTarget<Drawable>() {
         @Override
         public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            showDrawable(resource, transition);
         }

         @Override
         public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            new HintToast("图片加载失败");
         }

         public void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            if (position == ChatMessageAdapter.this.messages.size() - 1 && ChatMessageAdapter.this.needsRefresh) {
               ChatMessageAdapter.this.notifyDataSetChanged();
               ChatMessageAdapter.this.needsRefresh = false;
            }

         }
      };
   }

   /**
    * Holders are stored as view tags: this one for kind 0 image rows, LeftTextViewHolder for kind
    * 0 text rows and StudentViewHolder for kind 1 rows.
    */
   public class LeftImageViewHolder {
      public TextView nameView;
      public ImageView avatarView;
      public ImageView imageView;
   }

   public class LeftTextViewHolder {
      public TextView nameView;
      public TextView dataView;
      public ImageView avatarView;
   }

   public class StudentViewHolder {
      public TextView nameView;
      public TextView contentView;
      public ImageView avatarView;
   }
}
