/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation; each path is
 * relative and resolves against the base URL of the Retrofit instance that creates it. Every
 * method returns an rx Observable of HttpResult, whose generic type names the model the data is
 * parsed into, or a raw HttpResult where none is given. POST methods with arguments carry
 * @FormUrlEncoded and send each @Field as a form pair, with numbers such as page or latitude
 * written as text. The argument-less POSTs touch, banben and contactUs leave out @FormUrlEncoded,
 * because Retrofit rejects a form-encoded method that has no @Field.
 */
package com.dalvitra.iyiqi.http;

import com.dalvitra.iyiqi.entity.AdInfo;
import com.dalvitra.iyiqi.entity.Advertinfo;
import com.dalvitra.iyiqi.entity.Advertlist;
import com.dalvitra.iyiqi.entity.Allwork;
import com.dalvitra.iyiqi.entity.ArtListEntity;
import com.dalvitra.iyiqi.entity.ArtSearch;
import com.dalvitra.iyiqi.entity.ArtUserBusiness;
import com.dalvitra.iyiqi.entity.ArtUserListBean;
import com.dalvitra.iyiqi.entity.ArticlescrapCollection;
import com.dalvitra.iyiqi.entity.Artinfo;
import com.dalvitra.iyiqi.entity.ArtworkInfo;
import com.dalvitra.iyiqi.entity.Artworkcoll;
import com.dalvitra.iyiqi.entity.Codes;
import com.dalvitra.iyiqi.entity.ContactUs;
import com.dalvitra.iyiqi.entity.Custom;
import com.dalvitra.iyiqi.entity.CustomListBean;
import com.dalvitra.iyiqi.entity.Group;
import com.dalvitra.iyiqi.entity.Groupcoll;
import com.dalvitra.iyiqi.entity.GroupsNote;
import com.dalvitra.iyiqi.entity.HttpResult;
import com.dalvitra.iyiqi.entity.LiveLists;
import com.dalvitra.iyiqi.entity.LoginInfo;
import com.dalvitra.iyiqi.entity.MessagePush;
import com.dalvitra.iyiqi.entity.Mystudentdeal;
import com.dalvitra.iyiqi.entity.Mystudentindex;
import com.dalvitra.iyiqi.entity.Noteinfo;
import com.dalvitra.iyiqi.entity.OrgCardInfo;
import com.dalvitra.iyiqi.entity.OrgZhaoPin;
import com.dalvitra.iyiqi.entity.PassWordSeting;
import com.dalvitra.iyiqi.entity.PayEntity;
import com.dalvitra.iyiqi.entity.PayRecords;
import com.dalvitra.iyiqi.entity.PersonInfo;
import com.dalvitra.iyiqi.entity.Registered;
import com.dalvitra.iyiqi.entity.ReplyBean;
import com.dalvitra.iyiqi.entity.VersionEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 网络请求接口
 */
public interface ApiService {

    /**
     * 确认购买接口
     * 传入参数{“userid”：”用户ID”,”paytype”:”支付种类”,”type”:”账单类型”,”tradesn”:”支付唯一标识”,”artworkid”:”作品ID”,”artworkcount”:”作品数量”,”money”:”金额”,”content”:”内容”,”phone”:”手机号”}
     */
    @POST("home/pay/dingdan")
    @FormUrlEncoded
    Observable<HttpResult<PayEntity>> createOrder(
            @Field("userid") String userid,
            @Field("paytype") String paytype,
            @Field("type") String type,
            @Field("tradesn") String tradesn,
            @Field("artworkid") String artworkid,
            @Field("artworkcount") String artworkcount,
            @Field("money") String money,
            @Field("content") String content,
            @Field("phone") String phone);

    /**
     * 获取订单码，传入参数{“userid”：”用户id”,“openid”:”唯一标识”}
     */
    @POST("home/pay/getordcode")
    @FormUrlEncoded
    Observable<HttpResult<String>> fetchOrderCode(
            @Field("userid") String userid,
            @Field("openid") String openid

    );

    /**
     * 首页
     *
     * @return
     */
    @GET("home/aiyiqi/custom")
    Observable<HttpResult<Custom>> fetchCustom();

    /**
     * 首页数据详情
     * 传入参数{”page”:”页码”}
     */
    @POST("home/aiyiqi/artworkindex")
    @FormUrlEncoded
    Observable<HttpResult<List<CustomListBean>>> fetchArtworkIndex(@Field("page") int page
    );

    /**
     * 爱艺奇自营
     * 传入参数{”page”:”页码”}
     */
    @POST("home/aiyiqi/artserverindex")
    @FormUrlEncoded
    Observable<HttpResult<List<CustomListBean>>> fetchArtServerIndex(@Field("page") int page
    );

    /**
     * 作品列表
     * 传入参数{"order":"排序方式",“userid”：”艺术家ID”,"page":"页码"}
     *
     * @return
     */
    @POST("home/aiyiqi/allworklist")
    @FormUrlEncoded
    Observable<HttpResult<Allwork>> fetchAllWorks(
            @Field("order") String order,
            @Field("userid") String userid,
            @Field("page") int page
    );

    /**
     * 作品详情界面
     * 传入参数{“artworkid”:”作品ID”,”userid”:”使用人ID”}
     */
    @POST("home/aiyiqi/artworkinfo")
    @FormUrlEncoded
    Observable<HttpResult<ArtworkInfo>> fetchArtworkInfo(
            @Field("artworkid") String artworkid,
            @Field("userid") String userid
    );

    /**
     * 艺术名家列表
     * 传入参数{“page”:”页码”}
     */
    @POST("home/aiyiqi/artuser")
    @FormUrlEncoded
    Observable<HttpResult<List<ArtUserListBean>>> fetchArtUsers(
            @Field("page") int page
    );

    /**
     * 艺术名家搜索
     * 传入参数{“page”:”页码”,”old”:”搜索关键词”}
     */
    @POST("home/aiyiqi/artsearch")
    @FormUrlEncoded
    Observable<HttpResult<List<ArtSearch>>> searchArt(
            @Field("page") int page,
            @Field("old") String old
    );

    /**
     * 艺术家个人名片
     * 传入参数{“userid”:”艺术家ID”}
     */
    @POST("home/aiyiqi/artusercard")
    @FormUrlEncoded
    Observable<HttpResult<PersonInfo>> fetchArtUserCard(
            @Field("userid") String userid
    );

    /**
     * 删除作品
     * 传入参数{“workid”:”作品id”,“userid”:”用户id”}
     */
    @POST("home/aiyiqi/dellworklist")
    @FormUrlEncoded
    Observable<HttpResult<String>> dellworklist(
            @Field("workid") String workid,
            @Field("userid") String userid
    );

    /**
     * 机构名片
     * 传入参数{“userid”:”用户ID”}
     */
    @POST("home/aiyiqi/orgcard")
    @FormUrlEncoded
    Observable<HttpResult<OrgCardInfo>> fetchOrgCard(@Field("userid") String userid
    );

    /**
     * 机构招聘回复
     * 传入参数{“userid”:”用户ID”}
     */
    @POST("home/aiyiqi/orgreply")
    @FormUrlEncoded
    Observable<HttpResult<OrgZhaoPin>> fetchOrgReply(@Field("userid") String userid
    );

    /**
     * 附近生活
     */
    @POST("home/aiyiqi/nearby")
    @FormUrlEncoded
    Observable<HttpResult<List<LiveLists>>> fetchNearby(
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("distance") String distance,
            @Field("areaid") String areaId,
            @Field("sorttype") String sortType,
            @Field("page") int page
    );

    /**
     * 我的类目
     * 传入参数{“userid”：”用户id”}
     */
    @POST("home/aiyiqi/artuserinfo")
    @FormUrlEncoded
    Observable<HttpResult<ArtUserBusiness>> artuserinfo(
            @Field("userid") String userid
    );

    /**
     * 文章回复  传入参数{“artid”:”文章Id”,”page”:”页码”}
     */
    @POST("home/aiyiqi/reply")
    @FormUrlEncoded
    Observable<HttpResult<List<ReplyBean>>> fetchReplyList(
            @Field("artid") int artid,
            @Field("page") int page
    );

    /**
     * 用户登陆接口  传入参数{“phone”:”手机号”,”password”:”密码”}
     */
    @POST("home/user/login")
    @FormUrlEncoded
    Observable<HttpResult<LoginInfo>> login(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 修改密码接口
     * 传入参数{“phone”:”手机号”,”passone”:”密码”,”passtwo”:”确认密码（输入两次检查）”}
     */
    @POST("home/user/editpass")
    @FormUrlEncoded
    Observable<HttpResult<LoginInfo>> editpass
    (
            @Field("phone") String phone,
            @Field("passone") String passone,
            @Field("passtwo") String passtwo
    );

    /**
     * 找回密码接口（短信验证）
     * 传入参数{“phone”:”手机号”,”sms”:”短信验证码”}
     */
    @POST("home/user/lostpass")
    @FormUrlEncoded
    Observable<HttpResult> lostpass
    (
            @Field("phone") String phone,
            @Field("sms") String sms
    );

    /**
     * 发送短信  传入参数{“phone”:”手机号”,”type”:”短信类型”,”sms”:”短信”}
     */
    @POST("home/user/newsms")
    @FormUrlEncoded
    Observable<HttpResult> newsms(
            @Field("phone") String phone,
            @Field("type") String type,
            @Field("sms") String sms //短信
    );

    /**
     * 注册
     * 传入参数{“phone”:”手机号”,”passone”:”密码”,”passtwo”:”确认密码”,”referee”:”推荐人”}
     */
    @POST("home/user/reg")
    @FormUrlEncoded
    Observable<HttpResult<Registered>> reg(
            @Field("phone") String phone,
            @Field("passone") String passone,
            @Field("passtwo") String passtwo,
            @Field("referee") String referee
    );

    /**
     * 收藏接口（作品收藏）
     * 传入参数{"artworkid":"作品ID","userid":"使用人ID","openid":"唯一标识"}
     */
    @POST("home/aiyiqi/artworkcoll")
    @FormUrlEncoded
    Observable<HttpResult<String>> artworkcoll(
            @Field("artworkid") String artworkid,
            @Field("userid") String userid,
            @Field("openid") String openid
    );

    /**
     * 获取文章详情,传入参数{“id”:”文章id”,”userid”：”用户id”}
     */
    @POST("home/aiyiqi/artinfo")
    @FormUrlEncoded
    Observable<HttpResult<Artinfo>> artinfo(
            @Field("id") int id,
            @Field("userid") String userid
    );

    /**
     * 艺术圈文章收藏
     */
    @POST("home/aiyiqi/artcoll")
    @FormUrlEncoded
    Observable<HttpResult<String>> artcoll(
            @Field("artid") int artid,
            @Field("userid") String userid,
            @Field("openid") String opnid
    );

    /**
     * 个人中心-文章收藏列表
     * 传入参数{“userid”：”用户id”,”page”:”页码”}
     */
    @POST("home/userinfo/artcoll")
    @FormUrlEncoded
    Observable<HttpResult<List<ArticlescrapCollection>>> artcollList(
            @Field("userid") String userid,
            @Field("page") String page
    );

    /**
     * 个人中心-作品收藏列表
     * {“userid”:”用户ID”,”page”:”页码”}
     */
    @POST("home/userinfo/artworkcoll")
    @FormUrlEncoded
    Observable<HttpResult<List<Artworkcoll>>> artworkcollList(
            @Field("userid") String userid,
            @Field("page") String page
    );

    /**
     * 文章举报
     * {“choiceartid”:”文章id”,“content”:”举报内容”,”phone”:”电话”,”weixin”:”微信号”,”QQ”:”QQ号”}
     */
    @POST("home/aiyiqi/arttip")
    @FormUrlEncoded
    Observable<HttpResult<String>> artTip(
            @Field("choiceartid") String choiceartid,
            @Field("content") String content,
            @Field("phone") String phone,
            @Field("weixin") String weixin,
            @Field("QQ") String QQ
    );

    /**
     * 联系老师
     * 传入参数{“userid”:”用户ID”,”teacherid”:”老师ID”,”openid”:”唯一标识”,”content”:”内容”,”phone”:”手机”,”QQ”:”QQ”,”weixin”:”微信号”}
     */
    @POST("home/aiyiqi/teacher")
    @FormUrlEncoded
    Observable<HttpResult<String>> applyTeacher(
            @Field("userid") String userid,
            @Field("teacherid") String teacherid,
            @Field("openid") String openid,
            @Field("content") String content,
            @Field("phone") String phone,
            @Field("QQ") String QQ,
            @Field("weixin") String weixin
    );

    //消息推送列表
    @POST("home/aiyiqi/mypush")
    @FormUrlEncoded
    Observable<HttpResult<List<MessagePush>>> mypush(
            @Field("userid") String userid,
            @Field("page") String page
    );

    /**
     * 设置新密码
     * 传入参数{"phone":"手机号","passone":"密码","passtwo":"密码"}
     */

    @POST("home/user/newpass")
    @FormUrlEncoded
    Observable<HttpResult<PassWordSeting>> newPass(
            @Field("phone") String phone,
            @Field("passone") String passone,
            @Field("passtwo") String passtwo
    );

    /**
     * 联系我们
     *
     * @return 联系方式列表
     */
    @POST("home/userinfo/touch")
    Observable<HttpResult<List<ContactUs>>> touch();

    /**
     * 关于我们
     *
     * @return
     */
    @GET("home/userinfo/aboutus")
    Observable<HttpResult> aboutus();

    /**
     * 获取版本号
     */
    @POST("home/aiyiqi/banben")
    Observable<HttpResult<VersionEntity>> banben();

    /**
     * 我的账单
     * 传入参数:{"userid":"用戶ID","page":"页码"}
     *
     * @return
     */
    @POST("home/aiyiqi/mypay")
    @FormUrlEncoded
    Observable<HttpResult<List<PayRecords>>> mypay(@Field("userid") String userid,
                                           @Field("page") String page);

    /**
     * 个人中心-广告列表
     *
     * @param userid 用户ID
     * @param page   页码
     * @return
     */
    @POST("home/userinfo/advertlist")
    @FormUrlEncoded
    Observable<HttpResult<List<Advertlist>>> getAdvertlist(
            @Field("userid") String userid,
            @Field("page") String page
    );

    /**
     * 个人中心-广告消息
     *
     * @param advertid
     * @return
     */
    @POST("home/userinfo/advertinfo")
    @FormUrlEncoded
    Observable<HttpResult<Advertinfo>> getAdvertinfo(
            @Field("advertid") String advertid
    );

    /**
     * 个人中心-广告处理
     * 传入参数{“advertid”:”广告id”,”res”:”处理结果”}
     */
    @POST("home/userinfo/advertdeal")
    @FormUrlEncoded
    Observable<HttpResult> advertdeal(
            @Field("advertid") String advertid,
            @Field("res") String res
    );

    /**
     * 找机构
     * 传入参数{“page”：”页码”}
     */
    @POST("home/aiyiqi/findorg")
    @FormUrlEncoded
    Observable<HttpResult<List<ArtUserListBean>>> fetchOrgs(@Field("page") int page);

    @POST("home/aiyiqi/findorginfo")
    @FormUrlEncoded
    Observable<HttpResult<ArtUserBusiness>> fetchOrgInfo(@Field("userid") String userid);

    /**
     * 获取加盟广告数据
     */
    @GET("home/user/mempic")
    Observable<HttpResult<AdInfo>> getMempic();

    /**
     * 用户状态
     * 传入参数{“userid”:”用户ID”}
     * */
    @POST("home/userinfo/statu")
    @FormUrlEncoded
    Observable<HttpResult<String>> userinfoflash(@Field("userid") String userid);

    /**
     * 获取新闻类型列表
     */
    @GET("home/group/grouptype")
    Observable<HttpResult<ArrayList<Group>>> getGroupsType();

    /**
     * 新闻列表
     * 传入参数{"grouptypeid":"新闻类型ID","page":"页码"}
     */
    @POST("home/group/note")
    @FormUrlEncoded
    Observable<HttpResult<GroupsNote>> getGroupsNote(
            @Field("grouptypeid") String grouptypeid,
            @Field("page") int page
    );

    /**
     * 	获取新闻界面详情
     * 传入参数{"id":"咨询ID","userid":"使用人ID"}
     */
    @POST("home/group/noteinfo")
    @FormUrlEncoded
    Observable<HttpResult<Noteinfo>> getGroupsNoteinfo(
            @Field("id") String id,
            @Field("userid") String userid
    );

    /**
     * 注册接口
     * 传入参数{"phone":"手机号","password":"密码","type":"注册类型","openid":"openid","pic":"头像地址","nick":"昵称"}
     */
    @POST("home/user/register")
    @FormUrlEncoded
    Observable<HttpResult<Registered>> registerWithCode(
            @Field("phone") String phone,
            @Field("password") String pass,
            @Field("type") int type,
            @Field("openid") String openid,
            @Field("pic") String pic,
            @Field("nick") String nick
    );

    /**
     *	图文咨询回复
     * 传入参数{"userid":"用户ID","noteid"："咨询ID","openid"："openid","type":"回复类型","replyid"："被回复ID","content":"内容"}
     * */
    @POST("home/group/replynote")
    @FormUrlEncoded
    Observable<HttpResult<String>> groupReplynote(
            @Field("userid") String userid,
            @Field("noteid") String noteid,
            @Field("openid") String openid,
            @Field("type") int type,
            @Field("replyid") int replyid,
            @Field("content") String content
    );

    /*
    * 我的学生待处理
    * */
    @POST("home/userinfo/mystudentdeal")
    @FormUrlEncoded
    Observable<HttpResult> mystudentdeal(
            @Field("userid") String userid,
            @Field("studentid") String studentid,
            @Field("res") String res
    );

    /**
     * 收藏接口	传入参数{"userid":"用户ID","noteid"："文章ID","openid":"用户唯一标识"}
     */
    @POST("home/group/coll")
    @FormUrlEncoded
    Observable<HttpResult<String>> groupColl(
            @Field("userid") String userid,
            @Field("noteid") String noteid,
            @Field("openid") String openid
    );

    /*
    * 收藏-资讯
    * 传入参数{“userid”:”用户ID”,”page”:”页码”}
    * */
    @POST("home/userinfo/groupcoll")
    @FormUrlEncoded
    Observable<HttpResult<List<Groupcoll>>> groupcoll(
            @Field("userid") String userid,
            @Field("page") String page
    );

    /*我的学生*/
    @POST("home/userinfo/mystudentindex")
    @FormUrlEncoded
    Observable<HttpResult<List<Mystudentindex>>> mystudent(
            @Field("userid") String userid,
            @Field("page") String page
    );

    /**
     * 学生信息
     */
    @POST("home/userinfo/mystudentinfo")
    @FormUrlEncoded
    Observable<HttpResult<Mystudentdeal>> mystudentinfo(
            @Field("userid") String userid,
            @Field("studentid") String studentid
    );

    /**
     * 我的老师
     */

    @POST("home/userinfo/myteacherindex")
    @FormUrlEncoded
    Observable<HttpResult<List<Mystudentindex>>> myteacherindex(
            @Field("userid") String userid,
            @Field("page") String page
    );

    /**
     * Parallels mystudentinfo: both post userid plus one more id and parse the reply into
     * Mystudentdeal, but this call names the second field teacherid instead of studentid and
     * targets myteacherinfo. Its list counterpart myteacherindex returns Mystudentindex items, as
     * mystudent does, so the teacher and student calls share these two models and a change to
     * either class touches both sides.
     */
    @POST("home/userinfo/myteacherinfo")
    @FormUrlEncoded
    Observable<HttpResult<Mystudentdeal>> myteacherinfo(
            @Field("userid") String userid,
            @Field("teacherid") String teacherid
    );

    /**
     * 检测openid
     */
    @POST("home/user/isphone")
    @FormUrlEncoded
    Observable<HttpResult<LoginInfo>> openidOps(
            @Field("openid") String openid,
            @Field("type") int type
    );

    /**
     * 获取用户信息
     * 传入参数{”userid”:”用户id”,“openid”：”openid唯一识别码”}
     */
    @POST("home/userinfo/personinfo")
    @FormUrlEncoded
    Observable<HttpResult<PersonInfo>> personInfo(
            @Field("userid") String userid,
            @Field("openid") String openid
    );

    /**
     * 申请广告
     * 传入参数{“userid”:”用户ID”,”openid”:”用户openid”,”advertid”:”广告id”,”spec”:”说明”,”phone”:”手机”,”QQ”:”QQ”,”weixin”:”微信号”}
     */
    @POST("home/userinfo/applyadver")
    @FormUrlEncoded
    Observable<HttpResult<String>> applyadver(
            @Field("userid") String userid,
            @Field("openid") String openid,
            @Field("advertid") int adverid,
            @Field("spec") String spec,
            @Field("phone") String phone,
            @Field("QQ") String QQ,
            @Field("weixin") String weixin
    );

    /**
     * 获取验证码
     * 传入参数{“quhao”:”区号”,”haoma”:”号码”,”type”:”类型”}
     */
    @POST("home/user/newreg")
    @FormUrlEncoded
    Observable<HttpResult<Codes>> codes(
            @Field("quhao") String quhao,
            @Field("haoma") String haoma,
            @Field("type") String type
    );

    /**
     * 设置密码接口
     * */
    @POST("home/user/setpass")
    @FormUrlEncoded
    Observable<HttpResult> setpass(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 文章回复
     * 传入参数{"artid":"文章ID","userid":"用户ID","openid":"用户唯一标识","content":"回复内容"}
     */
    @POST("home/aiyiqi/artreply")
    @FormUrlEncoded
    Observable<HttpResult<String>> artreply(
            @Field("artid") int artid,
            @Field("userid") String userid,
            @Field("openid") String openid,
            @Field("content") String content
    );

    /**
     * 艺术圈列表
     * 传入参数{“page”:”页码”}
     */

    @POST("home/aiyiqi/artlist")
    @FormUrlEncoded
    Observable<HttpResult<ArtListEntity>> artworkList(
            @Field("page") int page
    );

    /**
     * 用戶协议
     */
    @GET("home/user/serverprotocol")
    Observable<HttpResult> serverprotocol(


    );

    /*
    * 联系我们二维码
    * */
    @POST("home/userinfo/paytouch")
    Observable<HttpResult<List<ContactUs>>> contactUs();

}
