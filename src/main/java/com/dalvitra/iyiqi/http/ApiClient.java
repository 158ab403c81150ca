package com.dalvitra.iyiqi.http;

import com.dalvitra.iyiqi.AppContext;
import com.dalvitra.iyiqi.BuildConfig;
import com.dalvitra.iyiqi.entity.AdInfo;
import com.dalvitra.iyiqi.entity.Advertinfo;
import com.dalvitra.iyiqi.entity.Advertlist;
import com.dalvitra.iyiqi.entity.Allwork;
import com.dalvitra.iyiqi.entity.ArtListEntity;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.ej;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One shared client for the whole app. Each public method builds one request from apiService,
 * applies a server-code check, and hands the result to subscribe(). The check is either
 * ResultUnwrap for plain success or one of the ResultCheck classes that also allow a second code.
 */
public class ApiClient {

	/**
	 * This is a count of seconds. It only means seconds because it is paired with TimeUnit.SECONDS
	 * when it is applied to the builder.
	 */
	private static final int TIMEOUT_SECONDS = 5;
	private Retrofit retrofit;
	private ApiService apiService;

	private HttpLoggingInterceptor loggingInterceptor;

	/**
	 * Holder idiom: INSTANCE is created on the first getInstance() call. The JVM's class
	 * initialisation makes that happen exactly once, even across threads. Because the constructor
	 * reads AppContext.getInstance(), the first call has to come after AppContext is available.
	 */
	private static class SingletonHolder {
		private static final ApiClient INSTANCE = new ApiClient();
	}

	private ApiClient() {
		loggingInterceptor = new HttpLoggingInterceptor();
		// 仅在调试版本中记录请求内容
		loggingInterceptor
				.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY
						: HttpLoggingInterceptor.Level.NONE);
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		// The certificate is looked up through the class loader under the path "assets/iyiqi.cer",
		// not through the Android AssetManager. If that resource is missing, getResourceAsStream
		// returns null, and null is passed on to HttpsHelper.
		InputStream caInputStream = AppContext
				.getInstance()
				.getClass()
				.getClassLoader()
				.getResourceAsStream("assets/iyiqi.cer");
		// The socket factory is built from the bundled certificate stream above. The other two
		// arguments are passed as null.
		clientBuilder.a(HttpsHelper
						.getSslSocketFactory(caInputStream, null, null));
		clientBuilder.a(TIMEOUT_SECONDS, TimeUnit.SECONDS);
		clientBuilder.a(loggingInterceptor);
		// Every setting on clientBuilder has to be applied above this line, because Retrofit takes
		// its client from clientBuilder here.
		retrofit = new Retrofit.Builder()
				.client(clientBuilder.c())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(
						RxJavaCallAdapterFactory.create()).baseUrl(BASE_URL).build();
		// apiService is created once here and shared by every request method, so all requests use
		// the same client and base URL.
		apiService = retrofit.create(ApiService.class);
	}

	public static ApiClient getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * 加载广告数据
	 * 
	 * @param subscriber
	 *            订阅者
	 */
	public void loadAdInfo(ej<AdInfo> subscriber) {
		Observable<AdInfo> homeObservable = apiService
				.fetchMemberPics().r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadCodes(ej<Codes> subscriber, String mes,
                          String scores, String type) {
		// The registration-code request accepts "1010" as well as "1000", and the subscriber sees
		// the HttpResult envelope.
		Observable<Codes> codesObservable = apiService
				.registerNewNumber(mes, scores, type)
				.r(new ResultCheck1010());
		subscribe(codesObservable, subscriber);
	}

	public void updatePersonInfo(ej subscriber, String field,
                                 String content, String uid) {
		Observable<PersonInfo> infoObservable = apiService
				.sendSms(field, content, uid).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadPasswordSetting(ej<PassWordSeting> subscriber,
                                    String psw1, String psw2, String token) {
		Observable<PassWordSeting> passwordObservable = apiService
				.resetPassword(psw1, psw2, token)
				.r(new ResultUnwrap<>());
		subscribe(passwordObservable, subscriber);
	}

	public void loadLoginInfo(ej<LoginInfo> subscriber,
                              String userName, String password) {
		Observable<LoginInfo> loginObservable = apiService
				.loginUser(userName, password)
				.r(new ResultUnwrap<>());
		subscribe(loginObservable, subscriber);
	}

	public void loginWithCode(ej<LoginInfo> loginInfoSubscriber,
                              String phone, String code, String scores) {
		Observable<LoginInfo> loginObservable = apiService
				.changePassword(phone, code, scores)
				.r(new ResultUnwrap<>());
		subscribe(loginObservable, loginInfoSubscriber);
	}

	public void register(ej<Registered> loginInfoSubscriber,
                         String field, String content, String uid, String password) {
		Observable<Registered> loginObservable = apiService
				.registerWithReferee(field, content, uid, password)
				.r(new ResultUnwrap<>());
		subscribe(loginObservable, loginInfoSubscriber);
	}

	/**
	 * Accepts "1014" as well as "1000" in place of the plain success-only check.
	 */
	public void loadLoginInfoById(ej<LoginInfo> subscriber,
                                  String uid, int pageNum) {
		Observable<LoginInfo> homeObservable = apiService
				.checkPhone(uid, pageNum)
				.r(new ResultCheck1014());
		subscribe(homeObservable, subscriber);
	}

	/**
	 * 统一的请求处理方法
	 * 
	 * @param o
	 *            请求
	 * @param subscriber
	 *            订阅者
	 */
	private <T> void subscribe(Observable<T> o, ej<T> subscriber) {
		o.d(Schedulers.e())
				.g(Schedulers.e())
				.a(AndroidSchedulers.a()).b(subscriber);
	}

	public void loadHomeData(ej<Object> subec) {
		Observable<Object> contentsObservable = apiService
				.fetchServerProtocol().r(new ResultUnwrap<>());
		subscribe(contentsObservable, subec);
	}

	public void loadMoreData(ej<Object> subec) {
		Observable<Object> contentsObservable = apiService
				.fetchAboutUs().r(new ResultUnwrap<>());
		subscribe(contentsObservable, subec);
	}

	public void loadUserBusiness(ej subscriber,
                                 String uid, String token) {
		Observable<Object> infoObservable = apiService
				.recoverPassword(uid, token).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadGroups(ej<ArrayList<Group>> subscriber) {
		Observable<ArrayList<Group>> infoObservable = apiService.fetchGroupTypes()
				.r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadGroupsNote(ej<GroupsNote> subscriber,
                               String cid, int pageNum) {
		// Group notes accept "1002" as well as "1000", so a "1002" reply reaches the subscriber as
		// a value, not as an ApiException.
		Observable<GroupsNote> infoObservable = apiService
				.fetchGroupNotes(cid, pageNum).r(new ResultCheck1002());
		subscribe(infoObservable, subscriber);
	}

	public void loadNoteInfo(ej<Noteinfo> subscriber,
                             String tid, String uid) {
		Observable<Noteinfo> homeObservable = apiService
				.fetchNoteInfo(tid, uid).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadStringResult(ej<String> subscriber,
                                 String tid, String token, String content, int pos,
                                 int length, String uid) {
		Observable<String> infoObservable = apiService
				.replyToNote(tid, token, content, pos, length, uid)
				.r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadStringByThree(ej<String> subscriber,
                                  String nid, String option, String token) {
		Observable<String> homeObservable = apiService
				.collectNote(nid, option, token).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadArtList(ej<ArtListEntity> subscriber, int pageNum) {
		Observable<ArtListEntity> homeObservable = apiService
				.fetchArtList(pageNum).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadCustom(ej<Custom> subscriber) {
		Observable<Custom> contentsObservable = apiService
				.fetchCustom().r(new ResultUnwrap<>());
		subscribe(contentsObservable, subscriber);
	}

	public void loadArtinfo(ej<Artinfo> subscriber,
                            int uid, String token) {
		Observable<Artinfo> infoObservable = apiService
				.fetchArtInfo(uid, token).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadStringByIdAndTwo(ej<String> subscriber,
                                     int uid, String token, String pid) {
		Observable<String> infoObservable = apiService
				.collectArt(uid, token, pid).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadStringByIdAndThree(ej<String> subscriber,
                                       int uid, String tid, String token, String content) {
		Observable<String> infoObservable = apiService
				.replyToArt(uid, tid, token, content).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadReplies(ej<List<ReplyBean>> subscriber, int uid, int pageNum) {
		Observable<List<ReplyBean>> infoObservable = apiService
				.fetchReplies(uid, pageNum).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadRepliesByUser(ej<List<ReplyBean>> subscriber,
                                  String uid, String token) {
		Observable<List<ReplyBean>> infoObservable = apiService
				.fetchPersonInfo(uid, token).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * 服务器域名
	 */
	public static final String BASE_URL = "https://appserver.example/";

	public static String getPersonInfoEditUrl() {
		return BASE_URL + "home/userinfo/personinfoedit";
	}

	public static String getSendNoteUrl() {
		return BASE_URL + "home/group/sendnote";
	}

	public static String getSendWorkUrl() {
		return BASE_URL + "home/userinfo/sendwork";
	}

	/**
	 * 获取个人信息
	 */
	public static String getUserInfoUrl() {
		return BASE_URL + "home/userinfo/userinfo";
	}

	public static String getAdverUrl() {
		return BASE_URL + "home/userinfo/adver";
	}

	/**
	 * Turns a server envelope into its payload. Only the code "1000" counts as success, and then
	 * getResult() is returned as it is, even when it is null. Any other code ends the request with
	 * an ApiException that carries the server's msg.
	 */
	private class ResultUnwrap<T> implements Func1<HttpResult<T>, T> {

		@Override
		public T call(HttpResult<T> tHttpResult) {
			return unwrapResult(tHttpResult);
		}

		public T unwrapResult(HttpResult<T> tHttpResult) {
			String code = tHttpResult.getCode();
			// The code is compared as a string, so "1000" passes while "1000 " or "01000" do not.
			// getCode() is dereferenced directly, so a response without a code fails with
			// NullPointerException, not ApiException.
			if (!code.equals("1000")) {
				throw new ApiException(tHttpResult.getMsg());
			}
			return tHttpResult.getResult();
		}
	}

	public void loadContacts(ej<List<ContactUs>> subscriber) {
		Observable<List<ContactUs>> contentsObservable = apiService
				.fetchTouchList().r(new ResultUnwrap<>());
		subscribe(contentsObservable, subscriber);
	}

	public void loadContactsAlt(ej<List<ContactUs>> subscriber) {
		Observable<List<ContactUs>> contentsObservable = apiService
				.fetchPayTouchList().r(new ResultUnwrap<>());
		subscribe(contentsObservable, subscriber);
	}

	public void loadRepliesById(ej<List<ReplyBean>> subscriber, int uid, String token) {
		Observable<List<ReplyBean>> infoObservable = apiService
				.searchArt(uid, token).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadCustomList(ej<List<CustomListBean>> subscriber,
                               int pageNum) {
		Observable<List<CustomListBean>> indexObservable = apiService
				.fetchArtworkIndex(pageNum).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadCustomListAlt(ej<List<CustomListBean>> subscriber,
                                  int pageNum) {
		Observable<List<CustomListBean>> indexObservable = apiService
				.fetchArtServerIndex(pageNum).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadArtUserList(ej<List<ArtUserListBean>> subscriber,
                                int pageNum) {
		Observable<List<ArtUserListBean>> indexObservable = apiService
				.fetchArtUsers(pageNum).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadArtUserListAlt(ej<List<ArtUserListBean>> subscriber,
                                   int pageNum) {
		Observable<List<ArtUserListBean>> indexObservable = apiService
				.fetchOrgs(pageNum).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadArtUserBusiness(ej<ArtUserBusiness> subscriber, String uid) {
		Observable<ArtUserBusiness> infoObservable = apiService
				.fetchArtUserInfo(uid).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadArtUserBusinessAlt(ej<ArtUserBusiness> subscriber,
                                       String uid) {
		Observable<ArtUserBusiness> infoObservable = apiService
				.fetchOrgInfo(uid).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadPersonInfo(ej<PersonInfo> subscriber, String uid) {
		Observable<PersonInfo> infoObservable = apiService
				.fetchArtUserCard(uid).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadOrgCardInfo(ej<OrgCardInfo> subscriber, String uid) {
		Observable<OrgCardInfo> homeObservable = apiService
				.fetchOrgCard(uid).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	/**
	 * The subscriber is typed to HttpResult<String> because ResultCheck1014 keeps the envelope.
	 * Both "1014" and "1000" reach it as values, so the caller tells them apart by code.
	 */
	public void submitSevenFields(ej<HttpResult<String>> subscriber,
                                  String token, String group, String name, String gender, String phone,
                                  String introduce, String band) {
		Observable<HttpResult<String>> resultObservable = apiService
				.submitTeacherRequest(token, group, name, gender, phone, introduce, band)
				.r(new ResultCheck1014());
		subscribe(resultObservable, subscriber);
	}


	/**
	 * Same envelope handling as submitSevenFields: "1014" and "1000" arrive as HttpResult values,
	 * and every other code raises ApiException.
	 */
	public void submitFiveFields(ej<HttpResult<String>> subscriber,
                                 String phone, String content, String username, String artId, String token) {
		Observable<HttpResult<String>> resultObservable = apiService
				.submitArtTip(phone, content, username, artId, token)
				.r(new ResultCheck1014());
		subscribe(resultObservable, subscriber);
	}

	/**
	 * Same envelope handling: "1014" and "1000" arrive as HttpResult values. artId is sent as an
	 * int here, while the other fields are strings.
	 */
	public void submitMixedFields(ej<HttpResult<String>> subscriber,
                                  String token, String content, int artId, String phone, String worker, String workType, String wage) {
		Observable<HttpResult<String>> resultObservable = apiService
				.applyAdvert(token, content, artId, phone, worker, workType, wage)
				.r(new ResultCheck1014());
		subscribe(resultObservable, subscriber);
	}

	public void loadOrgZhaoPin(ej<OrgZhaoPin> subscriber,
                               String artId) {
		Observable<OrgZhaoPin> infoObservable = apiService
				.fetchOrgReply(artId).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadAllwork(ej<Allwork> subscriber, String token,
                            String content, int artId) {
		// Accepts "1001" as well as "1000", so the caller must check the code to know which reply
		// it got.
		Observable<Allwork> infoObservable = apiService
				.fetchAllWorks(token, content, artId).r(new ResultCheck1001());
		subscribe(infoObservable, subscriber);
	}

	public void loadStringByTwo(ej<String> subscriber,
                                String token, String uid) {
		// Uses the "1001"/"1000" check, so either code is treated as a successful reply.
		Observable<String> infoObservable = apiService
				.deleteWork(token, uid).r(new ResultCheck1001());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * Unlike ResultUnwrap, this accepts "1001" as well as "1000" and returns the whole HttpResult,
	 * not its result. A subscriber that needs to know which of the two codes came back must read
	 * getCode() itself. For example, "1001" passes and "1002" throws.
	 */
	private class ResultCheck1001<T> implements Func1<HttpResult<T>, HttpResult<T>> {

		@Override
		public HttpResult<T> call(HttpResult<T> tHttpResult) {
			return checkResult(tHttpResult);
		}

		public HttpResult<T> checkResult(HttpResult<T> tHttpResult) {
			String code = tHttpResult.getCode();
			if (!code.equals("1001") && !code.equals("1000")) {
				throw new ApiException(tHttpResult.getMsg());
			}
			return tHttpResult;
		}
	}

	/**
	 * Same envelope rule as ResultCheck1001, but the second accepted code is "1002". The
	 * HttpResult is returned whole.
	 */
	private class ResultCheck1002<T> implements Func1<HttpResult<T>, HttpResult<T>> {

		@Override
		public HttpResult<T> call(HttpResult<T> tHttpResult) {
			return checkResult(tHttpResult);
		}

		public HttpResult<T> checkResult(HttpResult<T> tHttpResult) {
			String code = tHttpResult.getCode();
			if (!code.equals("1002") && !code.equals("1000")) {
				throw new ApiException(tHttpResult.getMsg());
			}
			return tHttpResult;
		}
	}

	/**
	 * Same envelope rule, with "1010" and "1000" accepted. The HttpResult is returned whole, not
	 * unwrapped.
	 */
	private class ResultCheck1010<T> implements Func1<HttpResult<T>, HttpResult<T>> {

		@Override
		public HttpResult<T> call(HttpResult<T> tHttpResult) {
			return checkResult(tHttpResult);
		}

		public HttpResult<T> checkResult(HttpResult<T> tHttpResult) {
			String code = tHttpResult.getCode();
			if (!code.equals("1010") && !code.equals("1000")) {
				throw new ApiException(tHttpResult.getMsg());
			}
			return tHttpResult;
		}
	}

	/**
	 * Same envelope rule, with "1014" and "1000" accepted. The HttpResult is returned whole, not
	 * unwrapped.
	 */
	private class ResultCheck1014<T> implements Func1<HttpResult<T>, HttpResult<T>> {

		@Override
		public HttpResult<T> call(HttpResult<T> tHttpResult) {
			return checkResult(tHttpResult);
		}

		public HttpResult<T> checkResult(HttpResult<T> tHttpResult) {
			String code = tHttpResult.getCode();
			if (!code.equals("1014") && !code.equals("1000")) {
				throw new ApiException(tHttpResult.getMsg());
			}
			return tHttpResult;
		}
	}

	public void loadArtworkInfo(ej<ArtworkInfo> subscriber,
                                String uid, String token) {
		Observable<ArtworkInfo> infoObservable = apiService
				.fetchArtworkInfo(uid, token).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadStringByThreeAlt(ej<String> subscriber,
                                     String uid, String action, String worksId) {
		Observable<String> infoObservable = apiService
				.collectArtwork(uid, action, worksId).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadArticleCollections(ej<List<ArticlescrapCollection>> subscriber,
                                       String uid, String token) {
		Observable<List<ArticlescrapCollection>> indexObservable = apiService
				.fetchArtCollections(uid, token).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadArtworkCollections(ej<List<Artworkcoll>> subscriber,
                                       String uid, String token) {
		Observable<List<Artworkcoll>> indexObservable = apiService
				.fetchArtworkCollections(uid, token).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadGroupCollections(ej<List<Groupcoll>> subscriber,
                                     String uid, String token) {
		Observable<List<Groupcoll>> indexObservable = apiService
				.fetchGroupCollections(uid, token).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadStudentIndex(ej<List<Mystudentindex>> subscriber,
                                 String uid, String token) {
		Observable<List<Mystudentindex>> infoObservable = apiService
				.fetchStudentIndex(uid, token).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadRawThree(ej subscriber, String orderId,
                             String content, String uid) {
		Observable<LoginInfo> homeObservable = apiService
				.dealStudent(orderId, content, uid).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadStudentDeal(ej<Mystudentdeal> subscriber, String orderId,
                                String uid) {
		Observable<Mystudentdeal> homeObservable = apiService
				.fetchStudentInfo(orderId, uid).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadStudentIndexList(ej<List<Mystudentindex>> subscriber,
                                     String orderId, String uid) {
		Observable<List<Mystudentindex>> indexObservable = apiService
				.fetchTeacherIndex(orderId, uid)
				.r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadStudentIndexItem(ej<Mystudentindex> subscriber,
                                     String orderId, String uid) {
		Observable<Mystudentindex> infoObservable = apiService
				.fetchTeacherInfo(orderId, uid).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadAdvertList(ej<List<Advertlist>> subscriber,
                               String uid, String token) {
		Observable<List<Advertlist>> indexObservable = apiService
				.fetchAdvertList(uid, token).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadRawTwo(ej subscriber, String id, String phone) {
		Observable<LoginInfo> homeObservable = apiService
				.dealAdvert(id, phone).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadAdvertInfo(ej<Advertinfo> subscriber,
                               String token) {
		Observable<Advertinfo> infoObservable = apiService
				.fetchAdvertInfo(token).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadStringById(ej<String> subscriber, String oid) {
		Observable<String> infoObservable = apiService
				.fetchStatus(oid).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadStringByTwoAlt(ej<String> subscriber,
                                   String oid, String status) {
		Observable<String> infoObservable = apiService
				.fetchOrderCode(oid, status).r(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * Every argument is passed through as a string, price and nums included. Any number formatting
	 * is therefore left to the caller.
	 */
	public void submitPay(ej<PayEntity> subscriber, String uid,
                          String token, String good, String price, String nums, String consigner,
                          String mobile, String address, String work) {
		Observable<PayEntity> resultObservable = apiService
				.createOrder(uid, token, good, price, nums, consigner, mobile, address, work)
				.r(new ResultUnwrap<>());
		subscribe(resultObservable, subscriber);
	}

	public void loadPayRecords(ej<List<PayRecords>> subscriber,
                               String uid, String token) {
		Observable<List<PayRecords>> indexObservable = apiService
				.fetchPayRecords(uid, token)
				.r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadMessagePush(ej<List<MessagePush>> subscriber,
                                String uid, String token) {
		Observable<List<MessagePush>> indexObservable = apiService
				.fetchPushMessages(uid, token).r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadVersion(ej<VersionEntity> subscriber) {
		Observable<VersionEntity> indexObservable = apiService
				.fetchVersion().r(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadRawByTwo(ej subscriber, String uid, String pass) {
		Observable<LoginInfo> homeObservable = apiService
				.setPassword(uid, pass).r(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	/**
	 * role is the only numeric field. The other registration fields are passed through unchanged.
	 */
	public void registerWithCode(ej<Registered> subscriber,
                                 String mobile, int role, String verifypass, String pass,
                                 String reg_code, String invite) {
		Observable<Registered> loginObservable = apiService
				.registerUser(mobile, role, verifypass, pass, reg_code, invite)
				.r(new ResultUnwrap<>());
		subscribe(loginObservable, subscriber);
	}
}
