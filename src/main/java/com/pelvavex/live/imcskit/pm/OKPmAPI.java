/*
 * Retrofit endpoints for private messages: conversation list, history, mark-read and send. Paths
 * come from OKPmAPIConstants.IMPm and resolve against the base URL set in OKPmRetrofitManager.
 * Each method returns an Observable of a Retrofit Response, so HTTP error statuses arrive as
 * values to inspect rather than as stream errors.
 */
package com.pelvavex.live.imcskit.pm;

import com.pelvavex.live.imcs.api.network.OIMResponseBean;
import com.pelvavex.live.imcs.bean.OKPmMqttBean;
import com.pelvavex.live.imcskit.bean.OKPmChatListBean;
import com.pelvavex.live.imcskit.bean.OKPmPostBean;
import com.pelvavex.live.imcskit.bean.OKPmPostResultBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface OKPmAPI {
    /**
     * Takes no parameters; the user is identified only through the common headers, including the
     * Authorization token.
     */
    @GET(OKPmAPIConstants.IMPm.chatPmList)
    Observable<Response<OIMResponseBean<List<OKPmChatListBean>>>> getChatPmList();

    /**
     * Marks messages as read up to lastId for one sender in one room; Retrofit leaves out any
     * query parameter passed as null.
     */
    @PUT(OKPmAPIConstants.IMPm.chatPmPostRead)
    Observable<Response<OIMResponseBean>> postChatPmRead(@Query("msg_from") String msgFrom, @Query("last_id") String lastId, @Query("room_num") String roomNum);

    /**
     * Pages history with lastId as the cursor; the token argument is sent as the msg_to query
     * value.
     */
    @GET(OKPmAPIConstants.IMPm.chatPmHistory)
    Observable<Response<OIMResponseBean<List<OKPmMqttBean>>>> getChatPmHistory(@Query("msg_to") String token, @Query("last_id") String lastId, @Query("room_num") String roomNum);

    /**
     * Gson serializes the bean into the JSON request body.
     */
    @POST(OKPmAPIConstants.IMPm.chatPmPostMsg)
    Observable<Response<OIMResponseBean<OKPmPostResultBean>>> postChatPmMsg(@Body OKPmPostBean bean);

}
