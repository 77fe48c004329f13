/*
 * Shows a RecyclerView list of collected courses, one row per course with a title, lesson count,
 * validity text, cover image and up to five live-session entries. onCreateViewHolder inflates a
 * row and binds its views. onBindViewHolder hands the position to the holder's bindData, which
 * fills the row from courseList and calls bindLiveItems for the live entries. Taps lead to course
 * details, a live room or a toast, and the delete button asks for confirmation before
 * cancelCollection sends the unfavorite request. Every click handler looks its course up in the
 * shared courseList by the position captured at bind time.
 */
package com.pelvavex.course_details.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CollectedCoursesBean;
import com.pelvavex.course_details.bean.CollectionBean;
import com.pelvavex.course_details.bean.LatestLiveBean;
import com.pelvavex.course_details.holder.IntHolder;
import com.pelvavex.course_details.utils.DateUtils2;
import com.pelvavex.course_details.view.NoticeDialog;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;
import com.pelvavex.router.bean.LivingRoomTransmitBean;
import com.pelvavex.router.navigation.CourseDetailsNavigator;
import com.pelvavex.router.navigation.LivingRoomNavigator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

import unnamed.LifecycleBinding;
import unnamed.ToastHelper;
import unnamed.LifecycleHost;

public class CollectedCourseAdapter extends RecyclerView.Adapter{
	/**
	 * Rows in display order; replaced whole by setCourseList, while bindLiveItems reorders each
	 * course's live list in place.
	 */
	public List<CollectedCoursesBean.CourseListBean> courseList;
	public Activity activity;

	/**
	 * courseList has no initializer, so it is null at this point and the adapter starts with an
	 * empty list until setCourseList is called.
	 */
	public CollectedCourseAdapter(Activity activity) {
		this.activity =  activity;
		if (courseList == null) {
			this.courseList = new ArrayList<>();
		} else {
			setCourseList(courseList);
		}
	}

	/**
	 * Stores the caller's list reference as given; nothing here notifies the RecyclerView, so a
	 * refresh is left to the caller.
	 */
	public void setCourseList(List<CollectedCoursesBean.CourseListBean> courseList) {
		this.courseList = courseList;
	}


	/**
	 * Inner, not static, so bindData and the click handlers can read the adapter's courseList and
	 * activity.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R2.id.swipeMenLayout)
		public SwipeMenuLayout swipeMenLayout;
		@BindView(R2.id.swipeMenLayoutLL)
		public SwipeMenuLayout swipeMenLayoutLL;
		@BindView(R2.id.iv_course_img)
		public RoundImageView iv_course_img;
		@BindView(R2.id.tv_course_title)
		public TextView text;
		@BindView(R2.id.tv_course_time)
		public TextView tv_course_time;
		@BindView(R2.id.tv_course_period)
		public TextView tv_course_period;
		@BindView(R2.id.livingLL)
		public LinearLayout livingLL;
		@BindView(R2.id.rl_outtime)
		public RelativeLayout rlOuttime;
		@BindView(R2.id.delete)
		public Button btnDelete;
		@BindView(R2.id.item)
		public RelativeLayout item;

		public MyViewHolder(View view) {
			super(view);
			// Fills the annotated fields through the generated binding class; they are null before
			// this call.
			ButterKnife.bind(this,view);
		}

		/**
		 * Runs on every bind of a recycled row, so listeners are replaced and the live container
		 * is emptied for the new position rather than accumulated.
		 */
		public void bindData(final int position) {
			text.setText(courseList.get(position).getTitle());
			tv_course_time.setText(courseList.get(position).getLessonnum()+"课时");
			String course_validity = courseList.get(position).getCourse_validity();// 失效时间
			String course_monthly = courseList.get(position).getCourse_monthly();
			String remaining_time = courseList.get(position).getRemaining_time();// 剩余天数
			// A positive day count selects the period text, for example course_monthly "30" and
			// remaining_time "12" show 有效期30天,剩余12天; zero or less shows the fixed expiry date
			// formatted from course_validity.
			if (Integer.parseInt(course_monthly)>0){
				tv_course_period.setText("有效期"+course_monthly+"天,剩余"+remaining_time+"天");
			}else {
				tv_course_period.setText("有效期截至"+ DateUtils2.formatTimestampDate(course_validity));
			}



			bindLiveItems(livingLL,position,swipeMenLayout);

			DrawableCrossFadeFactory factory =
					new DrawableCrossFadeFactory.Builder()
							.setCrossFadeEnabled(true)
							.build();

			Glide.with(activity)
					.load(courseList.get(position).getImages())
					.transition(DrawableTransitionOptions.with(factory))
					.placeholder(R.drawable.course_details_image_placeholder)
					.into(iv_course_img);
			// is_expired "1" greys the title and shows the expired overlay; any other value keeps
			// the normal color and hides the overlay.
			text.setTextColor(courseList.get(position).getIs_expired().equals("1") ?
					activity.getResources().getColor(R.color.course_details_color_9)
					:activity.getResources().getColor(R.color.course_details_color_3));

			rlOuttime.setVisibility(courseList.get(position).getIs_expired().equals("1") ? View.VISIBLE : View.GONE);

			// The listeners capture the bound position, so a click uses the index from this
			// holder's latest bind.
			btnDelete.setOnClickListener(click -> onDeleteClick(position,click));
			item.setOnClickListener(click -> openCourse(position,click));
		}


		private void openCourse(int position, View view) {
			// Only is_expired "0" opens details; any other value ignores the tap.
			if (courseList.get(position).getIs_expired().equals("0")) {
				CourseDetailsNavigator.openCourseDetails(courseList.get(position).getId());
			}
		}

		private void onDeleteClick(int position, View view) {
			// Closes the open swipe menu before the confirmation dialog appears.
			swipeMenLayout.quickClose();
			// 删除时候弹窗
			NoticeDialog noticeDialog = new NoticeDialog();
			noticeDialog.showNotice(activity,
					"您确定要取消收藏吗?",
					"我再想想",
					"确定",
					new NoticeDialog.ChoiceListener() {
						@Override
						public void onChoice(boolean choice) {
							if (choice) {
								// The position travels as a string and is parsed back to an int
								// inside cancelCollection.
								cancelCollection(position+"");
							}
						}
					});
		}
	}

	/**
	 * Shows at most five entries; a course with no live list clears the container and returns.
	 */
	private void bindLiveItems(LinearLayout livingLL, final int index, SwipeMenuLayout swipeMenLayout) {

		// Rows are recycled, so entries from a previous course are removed before the early return
		// for a missing list.
		livingLL.removeAllViews();
		if (courseList.get(index).getLatest_live() == null) return;
		List<LatestLiveBean> latestLives = courseList.get(index).getLatest_live();

		// Caps the display at five entries: a list of 8 gives num 5, a list of 3 gives 3.
		int num = latestLives.size() <= 5 ? latestLives.size() : 5;

		livingLL.removeAllViews();
		// Bubble sort by live_start_time ascending, applied in place to the course's own list so
		// the earliest sessions come first. A start time that does not parse as a long ends the
		// sort and leaves the list partly ordered.
		try {
			for (int i = 0; i < latestLives.size(); i++) {
				for (int j = 0; j < latestLives.size() - i-1; j++) {
					if (Long.parseLong(latestLives.get(j).getLive_start_time())>Long.parseLong(latestLives.get(j+1).getLive_start_time())){
						LatestLiveBean temp = latestLives.get(j);
						latestLives.set(j,latestLives.get(j+1));
						latestLives.set(j+1,temp);
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		final String is_buy = courseList.get(index).getIs_buy();// 1已购买,0未购买

		// Only the first num sorted entries are examined; an entry with an unlisted status adds no
		// view and takes no replacement, so fewer than five views can appear.
		for (int i = 0; i < num; i++) {
			// Start times are in seconds, hence the multiplication by 1000 before each Date is
			// built.
			long time = Long.parseLong(latestLives.get(i).getLive_start_time());
			switch (latestLives.get(i).getStatus()) {
				// Status 3 uses the living layout and opens the room through openLivingRoom2.
				case "3":
					View view_living = LayoutInflater.from(activity)
							.inflate(R.layout.course_details_view_mycourse_living, null);
					((TextView) view_living.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(time * 1000)) + "");
					((TextView) view_living.findViewById(R.id.liveMessage)).setText(latestLives.get(i).getTitle());
					livingLL.addView(view_living);
					// i is copied into a final local because the lambda cannot capture the
					// changing loop variable.
					final int finalI = i;
					view_living.setOnClickListener(click -> openLivingRoom2(is_buy,latestLives,finalI,click));
					break;
				case "1": // 今日直播
					View view_today_live = LayoutInflater.from(activity)
							.inflate(R.layout.course_details_view_mycourse_live_soon, null);
					((TextView) view_today_live.findViewById(R.id.liveSoonText)).setText("今日直播");
					((TextView) view_today_live.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(time * 1000)) + "");
					((TextView) view_today_live.findViewById(R.id.liveMessage)).setText(latestLives.get(i).getTitle());
					livingLL.addView(view_today_live);
					view_today_live.setOnClickListener(click -> showNotStarted(click));
					break;
				case "0": // 直播预告

					View view_notice = LayoutInflater.from(activity)
							.inflate(R.layout.course_details_view_mycourse_live_soon, null);
					((TextView) view_notice.findViewById(R.id.liveSoonText)).setText("直播预告");
					((TextView) view_notice.findViewById(R.id.liveMessage)).setText(latestLives.get(i).getTitle());

					// 显示时间
					try {
						// The session's date and today are both reduced to midnight and parsed
						// with one pattern, so their difference in seconds counts whole days. A
						// difference of 0 shows only HH:mm, 86400 shows 明天 plus the time, 172800
						// shows 后天, and anything else shows MM-dd HH:mm. For example, a session
						// tomorrow at 09:30 gives 86400 and 明天09:30.
						String compareTime = DateUtils2.formatTimestampDate(latestLives.get(i).getLive_start_time());

						compareTime = compareTime + " 00:00";
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
						String today = dateFormat.format(new Date());
						today = today + " 00:00";
						SimpleDateFormat ytgg = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						Date kssj = ytgg.parse(today);
						long starTime = kssj.getTime() / 1000;

						SimpleDateFormat jssj = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						Date date2 = jssj.parse(compareTime);
						long endTime = date2.getTime() / 1000;
						long timeDifference = endTime - starTime;
						if (timeDifference == 0) {
							((TextView) view_notice.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(time * 1000)) + "");
						} else if (timeDifference >= 24 * 60 * 60 && timeDifference < 48 * 60 * 60) {
							((TextView) view_notice.findViewById(R.id.liveTimeText)).setText("明天" + (new SimpleDateFormat("HH:mm").format(new Date(time * 1000)) + ""));
						} else if (timeDifference >= 48 * 60 * 60 && timeDifference < 72 * 60 * 60) {
							((TextView) view_notice.findViewById(R.id.liveTimeText)).setText("后天" + (new SimpleDateFormat("HH:mm").format(new Date(time * 1000)) + ""));

						} else {
							((TextView) view_notice.findViewById(R.id.liveTimeText)).setText((new SimpleDateFormat("MM-dd HH:mm").format(new Date(time * 1000)) + ""));
						}

					} catch (Exception e) {
						// The notice row is still added below, without its time text set by this
						// block.
						e.printStackTrace();
					}
					livingLL.addView(view_notice);
					view_notice.setOnClickListener(click -> ToastHelper.showCenteredShortToast("直播尚未开始"));
					break;
				case "2": // 即将直播
					View view_will_come = LayoutInflater.from(activity)
							.inflate(R.layout.course_details_view_mycourse_live_soon, null);
					((TextView) view_will_come.findViewById(R.id.liveSoonText)).setText("即将直播");
					((TextView) view_will_come.findViewById(R.id.liveTimeText)).setText(new SimpleDateFormat("HH:mm").format(new Date(time * 1000)) + "");
					((TextView) view_will_come.findViewById(R.id.liveMessage)).setText(latestLives.get(i).getTitle());
					livingLL.addView(view_will_come);
					final int finalI1 = i;
					view_will_come.setOnClickListener(click -> openLivingRoom(is_buy,latestLives,finalI1,click));
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Only is_buy "1" opens the room, passing the chosen session's id as a JSON
	 * LivingRoomTransmitBean; otherwise a toast asks for purchase first.
	 */
	private void openLivingRoom2(String is_buy, List<LatestLiveBean> latestLives, int i, View click) {
		// Click listeners already run on the main thread, where runOnUiThread executes the block
		// at once.
		activity.runOnUiThread(() -> {
			if (TextUtils.equals("1", is_buy)) {
				LivingRoomTransmitBean livingBean = new LivingRoomTransmitBean();
				livingBean.setFrom19(true);
				livingBean.setLivingRoomID(latestLives.get(i).getId());
				LivingRoomNavigator.openLivingRoom(GsonUtils.toJson(livingBean));
			} else {
				ToastHelper.showCenteredShortToast("请先购买课程");
			}
		});
	}

	/**
	 * Same behaviour as openLivingRoom2, used by the status 2 entries.
	 */
	private void openLivingRoom(String is_buy, List<LatestLiveBean> latestLives, int i, View click) {
		activity.runOnUiThread(() -> {
			if (TextUtils.equals("1", is_buy)) {
				LivingRoomTransmitBean livingBean = new LivingRoomTransmitBean();
				livingBean.setFrom19(true);
				livingBean.setLivingRoomID(latestLives.get(i).getId());
				LivingRoomNavigator.openLivingRoom(GsonUtils.toJson(livingBean));
			} else {
				ToastHelper.showCenteredShortToast("请先购买课程");
			}

		});
	}

	private void showNotStarted(View view) {
		activity.runOnUiThread(() -> {
			ToastHelper.showCenteredShortToast("直播尚未开始");
		});
	}

	/**
	 * Builds a confirmation dialog from a custom layout; the sure button closes it and then
	 * cancels the favorite at the given index.
	 */
	private void showCancelDialog(final String index) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View layout = inflater.inflate(R.layout.course_details_course_alerts_collect, null);
		layout.findViewById(R.id.rlOrder).setVisibility(View.VISIBLE);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.course_details_Translucent_NoTitle);
		final Dialog dialog = builder.create();
		dialog.getWindow().setDimAmount(0.4f);
		dialog.show();
		// Content is set after show(), since AlertDialog installs its own window content when
		// first shown.
		dialog.getWindow().setContentView(layout);
		layout.findViewById(R.id.textThink).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		layout.findViewById(R.id.textSure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
				cancelCollection(index);
			}
		});
	}

	private void cancelCollection(String ind) {
		// index is the adapter position from the delete button; it is final so the observer can
		// post it on success.
		final int index = Integer.parseInt(ind);
		FormBody.Builder formBuilder = new FormBody.Builder();
		// The request carries only course_id, read from the list at index when the call is made.
		formBuilder.add("course_id", courseList.get(index).getId()+"");
		CourseRequests
				.courseFavorite(activity, formBuilder)
				.compose(LifecycleBinding.bindToLifecycle((LifecycleHost) activity))
				.subscribe(new NetObserver<CollectionBean.DataBean>() {
					public void onCancelSuccess(CollectionBean.DataBean model) {
						ToastHelper.showCenteredShortToast("取消收藏成功");
						// The adapter does not remove the row itself; it posts the index as an
						// IntHolder on the default EventBus for a subscriber to handle.
						EventBus.getDefault().post(new IntHolder(index));
					}

					@Override
					public void onError(int errorCode, String msg) {
						super.onError(errorCode, msg);
						ToastHelper.showCenteredShortToast(msg);
					}

					@Override
					public void onResponse(CollectionBean.DataBean data) {
						// Every successful response is reported as a cancelled favorite.
						onCancelSuccess(data);
					}

					@Override
					public void onNetError() {
						super.onNetError();
						ToastHelper.showCenteredShortToast("取消收藏失败,请检查您的网络!");
					}
				});
	}

	@Override
	public int getItemCount() {
		return courseList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// onCreateViewHolder only ever creates MyViewHolder, so the cast holds.
		MyViewHolder viewHolder = (MyViewHolder) holder;
		viewHolder.bindData(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the row is not attached here; RecyclerView attaches it
		// later.
		View itemView = View.inflate(activity, R.layout.course_details_collect_course_item, null);
		MyViewHolder rv = new MyViewHolder(itemView);
		return rv;
	}
}
