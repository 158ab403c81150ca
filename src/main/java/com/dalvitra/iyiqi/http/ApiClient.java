/*
 * Builds one shared Retrofit client on OkHttp and offers one method per server endpoint; each
 * method forwards its arguments to the matching ApiService call, maps the reply envelope, and
 * passes the resulting Observable to subscribe. The constructor sets TLS from a certificate
 * bundled as a class-loader resource, sets a connect timeout and adds body logging that only logs
 * in debug builds. Every reply is an HttpResult. ResultUnwrap keeps only the payload when the code
 * is "1000", while each ResultCheck class also accepts one other code and passes the whole
 * envelope on. Work runs on the IO scheduler and results reach subscribers on the Android main
 * thread, with rejected codes arriving in onError as ApiException.
 */
package com.dalvitra.iyiqi.http;

import com.dalvitra.iyiqi.AppContext;
import com.dalvitra.iyiqi.BuildConfig;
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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Has a private constructor and is reached only through getInstance, so all callers share one
 * OkHttp client and one ApiService proxy. Each public request method returns nothing and reports
 * only through the Subscriber it is given.
 */
public class ApiClient {

	/**
	 * Used only for the connect timeout; read and write timeouts are not set here and stay at
	 * OkHttp's defaults.
	 */
	private static final int TIMEOUT_SECONDS = 5;
	/**
	 * Both fields are assigned once in the constructor and never reassigned, so every request
	 * method uses the same proxy and the same underlying OkHttp client and connection pool.
	 */
	private Retrofit retrofit;
	private ApiService apiService;

	/**
	 * Kept as a field, but its level is set once in the constructor from BuildConfig.DEBUG and
	 * never changed afterwards.
	 */
	private HttpLoggingInterceptor loggingInterceptor;

	/**
	 * Holder idiom. The JVM initializes SingletonHolder only on the first getInstance call, and
	 * class initialization is thread-safe, so the constructor runs exactly once without explicit
	 * locking.
	 */
	private static class SingletonHolder {
		private static final ApiClient INSTANCE = new ApiClient();
	}

	/**
	 * BASE_URL is a static field of ApiClient, so it is already set when this runs. getInstance is
	 * a static ApiClient method, which means ApiClient's static initialization finishes before
	 * SingletonHolder, and so this constructor, is reached.
	 */
	private ApiClient() {
		loggingInterceptor = new HttpLoggingInterceptor();
		// 仅在调试版本中记录请求内容
		loggingInterceptor
				.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY
						: HttpLoggingInterceptor.Level.NONE);
		// The socket factory, timeout and interceptor must all be set on this builder before
		// build() is called inside the Retrofit builder below; settings added after that point
		// would not reach the client.
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		// The certificate is read through the Java class loader using a path that starts with
		// "assets/", not through the Android asset manager. getResourceAsStream returns null when
		// no such resource is found, and that value is passed to HttpsHelper unchanged.
		InputStream caInputStream = AppContext
				.getInstance()
				.getClass()
				.getClassLoader()
				.getResourceAsStream("assets/iyiqi.cer");
		// The socket factory built from the certificate stream handles TLS for every request this
		// client makes, because this single client backs all ApiService calls.
		clientBuilder.sslSocketFactory(HttpsHelper
						.getSslSocketFactory(caInputStream, null, null));
		// With TIMEOUT_SECONDS at 5, a server that accepts no connection within 5 seconds fails
		// the call. The error then reaches the subscriber's onError through the Observable.
		clientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
		// Added as an application interceptor, so it logs each call once as the app built it. In
		// release builds the level is NONE, so it stays in the chain but writes nothing.
		clientBuilder.addInterceptor(loggingInterceptor);
		// Gson turns JSON bodies into the HttpResult types, and the RxJava adapter lets ApiService
		// methods return Observables. Retrofit requires the base URL path to end in "/", and the
		// builder throws IllegalArgumentException otherwise. That exception would surface during
		// SingletonHolder initialization on the first getInstance call.
		retrofit = new Retrofit.Builder()
				.client(clientBuilder.build())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(
						RxJavaCallAdapterFactory.create()).baseUrl(BASE_URL).build();
		// Retrofit creates the proxy once here. Each ApiService method's relative path is resolved
		// against BASE_URL when the request is made.
		apiService = retrofit.create(ApiService.class);
	}

	/**
	 * Every public method is an instance method, so callers must go through this accessor; the
	 * first call triggers construction, including reading the certificate resource.
	 */
	public static ApiClient getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * 加载广告数据
	 * 
	 * @param subscriber
	 *            订阅者
	 */
	public void loadAdInfo(Subscriber<AdInfo> subscriber) {
		// ResultUnwrap strips the envelope, so the subscriber receives only the AdInfo payload,
		// and any code other than "1000" arrives as an ApiException in onError.
		Observable<AdInfo> homeObservable = apiService
				.getMempic().map(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	/**
	 * Unlike most methods here, this one delivers the full HttpResult. Both "1000" and "1010"
	 * reach onNext, so the subscriber must read getCode() to tell them apart; any other code goes
	 * to onError.
	 */
	public void loadCodes(Subscriber<HttpResult<Codes>> subscriber, String mes,
                          String scores, String type) {
		Observable<HttpResult<Codes>> codesObservable = apiService
				.codes(mes, scores, type)
				.map(new ResultCheck1010());
		subscribe(codesObservable, subscriber);
	}

	public void updatePersonInfo(Subscriber subscriber, String field,
                                 String content, String uid) {
		// The map is built from a raw ResultUnwrap, so the generic type of the payload is not
		// checked by the compiler here; the check on code "1000" still applies.
		Observable<PersonInfo> infoObservable = apiService
				.newsms(field, content, uid).map(new ResultUnwrap());
		subscribe(infoObservable, subscriber);
	}

	public void loadPasswordSetting(Subscriber<PassWordSeting> subscriber,
                                    String psw1, String psw2, String token) {
		Observable<PassWordSeting> passwordObservable = apiService
				.newPass(psw1, psw2, token)
				.map(new ResultUnwrap<>());
		subscribe(passwordObservable, subscriber);
	}

	public void loadLoginInfo(Subscriber<LoginInfo> subscriber,
                              String userName, String password) {
		Observable<LoginInfo> loginObservable = apiService
				.login(userName, password)
				.map(new ResultUnwrap<>());
		subscribe(loginObservable, subscriber);
	}

	public void editPassword(Subscriber<LoginInfo> loginInfoSubscriber,
                              String phone, String code, String scores) {
		Observable<LoginInfo> loginObservable = apiService
				.editpass(phone, code, scores)
				.map(new ResultUnwrap<>());
		subscribe(loginObservable, loginInfoSubscriber);
	}

	public void register(Subscriber<Registered> loginInfoSubscriber,
                         String field, String content, String uid, String password) {
		Observable<Registered> loginObservable = apiService
				.reg(field, content, uid, password)
				.map(new ResultUnwrap<>());
		subscribe(loginObservable, loginInfoSubscriber);
	}

	/**
	 * Uses ResultCheck1014, so an envelope with code "1014" reaches onNext alongside "1000". For
	 * example, a reply with code "1014" is delivered to the subscriber here but would be an
	 * ApiException under ResultUnwrap.
	 */
	public void loginWithOpenId(Subscriber<HttpResult<LoginInfo>> subscriber,
                                  String uid, int pageNum) {
		Observable<HttpResult<LoginInfo>> homeObservable = apiService
				.openidOps(uid, pageNum)
				.map(new ResultCheck1014());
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
	private <T> void subscribe(Observable<T> o, Subscriber<T> subscriber) {
		// subscribeOn puts the request and the map step on the IO scheduler, and observeOn moves
		// onNext, onError and onCompleted to the main thread. unsubscribeOn keeps any cancellation
		// work on IO as well. Every public method goes through this helper, so all of them have
		// the same threading.
		o.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
	}

	public void loadServerProtocol(Subscriber<Object> subec) {
		Observable<Object> contentsObservable = apiService
				.serverprotocol().map(new ResultUnwrap());
		subscribe(contentsObservable, subec);
	}

	public void loadAboutUs(Subscriber<Object> subec) {
		Observable<Object> contentsObservable = apiService
				.aboutus().map(new ResultUnwrap());
		subscribe(contentsObservable, subec);
	}

	/**
	 * Like the other methods that use a raw Subscriber, this one is not tied to a payload type at
	 * compile time; the map still rejects any code other than "1000" with ApiException.
	 */
	public void recoverPassword(Subscriber subscriber,
                                 String uid, String token) {
		Observable<Object> infoObservable = apiService
				.lostpass(uid, token).map(new ResultUnwrap());
		subscribe(infoObservable, subscriber);
	}

	public void loadGroups(Subscriber<ArrayList<Group>> subscriber) {
		Observable<ArrayList<Group>> infoObservable = apiService.getGroupsType()
				.map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadGroupsNote(Subscriber<HttpResult<GroupsNote>> subscriber,
                               String cid, int pageNum) {
		// ResultCheck1002 lets "1002" through as well as "1000", and the page number goes to the
		// server unchanged, with no range check on this side.
		Observable<HttpResult<GroupsNote>> infoObservable = apiService
				.getGroupsNote(cid, pageNum).map(new ResultCheck1002());
		subscribe(infoObservable, subscriber);
	}

	public void loadNoteInfo(Subscriber<Noteinfo> subscriber,
                             String tid, String uid) {
		Observable<Noteinfo> homeObservable = apiService
				.getGroupsNoteinfo(tid, uid).map(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void replyNote(Subscriber<String> subscriber,
                                 String tid, String token, String content, int pos,
                                 int length, String uid) {
		// pos and length are sent unchanged along with the content; this method does not check
		// them against the content's size.
		Observable<String> infoObservable = apiService
				.groupReplynote(tid, token, content, pos, length, uid)
				.map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void collectNote(Subscriber<String> subscriber,
                                  String nid, String option, String token) {
		Observable<String> homeObservable = apiService
				.groupColl(nid, option, token).map(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadArtList(Subscriber<ArtListEntity> subscriber, int pageNum) {
		// pageNum is not validated here; zero or negative values are sent as they are, and the
		// server's code decides the outcome.
		Observable<ArtListEntity> homeObservable = apiService
				.artworkList(pageNum).map(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadCustom(Subscriber<Custom> subscriber) {
		Observable<Custom> contentsObservable = apiService
				.fetchCustom().map(new ResultUnwrap<>());
		subscribe(contentsObservable, subscriber);
	}

	public void loadArtinfo(Subscriber<Artinfo> subscriber,
                            int uid, String token) {
		Observable<Artinfo> infoObservable = apiService
				.artinfo(uid, token).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void collectArticle(Subscriber<String> subscriber,
                                     int uid, String token, String pid) {
		Observable<String> infoObservable = apiService
				.artcoll(uid, token, pid).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void replyArticle(Subscriber<String> subscriber,
                                       int uid, String tid, String token, String content) {
		Observable<String> infoObservable = apiService
				.artreply(uid, tid, token, content).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * The result list is only the unwrapped payload. A "1000" envelope with an empty list gives an
	 * empty list in onNext, not an error.
	 */
	public void loadReplies(Subscriber<List<ReplyBean>> subscriber, int uid, int pageNum) {
		Observable<List<ReplyBean>> infoObservable = apiService
				.fetchReplyList(uid, pageNum).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadUserInfo(Subscriber<PersonInfo> subscriber,
                                  String uid, String token) {
		Observable<PersonInfo> infoObservable = apiService
				.personInfo(uid, token).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * 服务器域名
	 */
	public static final String BASE_URL = System.getProperty("iyiqi.baseUrl", "https://appserver.example/");

	/**
	 * BASE_URL is read once, from the system property "iyiqi.baseUrl" or its default, when the
	 * class is initialized; setting the property later changes nothing. These helpers join a path
	 * with no leading slash onto it, so the base must end with "/". For example, a base ending in
	 * "/" plus "home/group/sendnote" gives one well-formed URL.
	 */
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
	 * A new instance is created for each request, and as a non-static inner class it holds a
	 * reference to the enclosing ApiClient. It maps HttpResult<T> to T by discarding the code and
	 * message once the code passes.
	 */
	private class ResultUnwrap<T> implements Func1<HttpResult<T>, T> {

		@Override
		public T call(HttpResult<T> tHttpResult) {
			return unwrapResult(tHttpResult);
		}

		public T unwrapResult(HttpResult<T> tHttpResult) {
			String code = tHttpResult.getCode();
			// An exception thrown inside map is passed by RxJava to the subscriber's onError, so a
			// reply whose code is not "1000" ends the stream with an ApiException carrying the
			// server's message. A null code causes a NullPointerException here, which also ends in
			// onError.
			if (!code.equals("1000")) {
				throw new ApiException(tHttpResult.getMsg());
			}
			// RxJava 1 allows null values, so a "1000" envelope whose result is null is delivered
			// to onNext as null and does not raise an error.
			return tHttpResult.getResult();
		}
	}

	/**
	 * loadContacts and loadPayContacts both return List<ContactUs> unwrapped the same way; only
	 * the ApiService call differs (touch versus contactUs).
	 */
	public void loadContacts(Subscriber<List<ContactUs>> subscriber) {
		Observable<List<ContactUs>> contentsObservable = apiService
				.touch().map(new ResultUnwrap<>());
		subscribe(contentsObservable, subscriber);
	}

	public void loadPayContacts(Subscriber<List<ContactUs>> subscriber) {
		Observable<List<ContactUs>> contentsObservable = apiService
				.contactUs().map(new ResultUnwrap<>());
		subscribe(contentsObservable, subscriber);
	}

	/**
	 * uid is an int here, while most other methods take uid as a String; each value goes straight
	 * to its ApiService parameter.
	 */
	public void searchArt(Subscriber<List<ArtSearch>> subscriber, int uid, String token) {
		Observable<List<ArtSearch>> infoObservable = apiService
				.searchArt(uid, token).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadCustomList(Subscriber<List<CustomListBean>> subscriber,
                               int pageNum) {
		Observable<List<CustomListBean>> indexObservable = apiService
				.fetchArtworkIndex(pageNum).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadArtServerList(Subscriber<List<CustomListBean>> subscriber,
                                  int pageNum) {
		Observable<List<CustomListBean>> indexObservable = apiService
				.fetchArtServerIndex(pageNum).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	/**
	 * loadArtUserList and loadOrgList share the result type List<ArtUserListBean> and the same
	 * unwrapping; they differ only in the server call.
	 */
	public void loadArtUserList(Subscriber<List<ArtUserListBean>> subscriber,
                                int pageNum) {
		Observable<List<ArtUserListBean>> indexObservable = apiService
				.fetchArtUsers(pageNum).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadOrgList(Subscriber<List<ArtUserListBean>> subscriber,
                                   int pageNum) {
		Observable<List<ArtUserListBean>> indexObservable = apiService
				.fetchOrgs(pageNum).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadArtUserBusiness(Subscriber<ArtUserBusiness> subscriber, String uid) {
		Observable<ArtUserBusiness> infoObservable = apiService
				.artuserinfo(uid).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadOrgInfo(Subscriber<ArtUserBusiness> subscriber,
                                       String uid) {
		Observable<ArtUserBusiness> infoObservable = apiService
				.fetchOrgInfo(uid).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadPersonInfo(Subscriber<PersonInfo> subscriber, String uid) {
		Observable<PersonInfo> infoObservable = apiService
				.fetchArtUserCard(uid).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadOrgCardInfo(Subscriber<OrgCardInfo> subscriber, String uid) {
		Observable<OrgCardInfo> homeObservable = apiService
				.fetchOrgCard(uid).map(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	/**
	 * Every form field is sent as the caller gives it, with no trimming or validation here. The
	 * subscriber receives the whole HttpResult<String> and must check whether the code is "1000"
	 * or "1014".
	 */
	public void applyTeacher(Subscriber<HttpResult<String>> subscriber,
                                  String token, String group, String name, String gender, String phone,
                                  String introduce, String band) {
		Observable<HttpResult<String>> resultObservable = apiService
				.applyTeacher(token, group, name, gender, phone, introduce, band)
				.map(new ResultCheck1014());
		subscribe(resultObservable, subscriber);
	}


	/**
	 * Same envelope handling as applyTeacher: "1014" and "1000" arrive as HttpResult values,
	 * and every other code raises ApiException.
	 */
	public void reportArticle(Subscriber<HttpResult<String>> subscriber,
                                 String phone, String content, String username, String artId, String token) {
		Observable<HttpResult<String>> resultObservable = apiService
				.artTip(phone, content, username, artId, token)
				.map(new ResultCheck1014());
		subscribe(resultObservable, subscriber);
	}

	/**
	 * artId is an int, and wage is passed as a String without any numeric parsing on this side.
	 */
	public void applyAdvert(Subscriber<HttpResult<String>> subscriber,
                                  String token, String content, int artId, String phone, String worker, String workType, String wage) {
		Observable<HttpResult<String>> resultObservable = apiService
				.applyadver(token, content, artId, phone, worker, workType, wage)
				.map(new ResultCheck1014());
		subscribe(resultObservable, subscriber);
	}

	public void loadOrgZhaoPin(Subscriber<OrgZhaoPin> subscriber,
                               String artId) {
		Observable<OrgZhaoPin> infoObservable = apiService
				.fetchOrgReply(artId).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * Coordinates are sent as doubles, while distance, areaId and sortType are opaque strings
	 * passed unchanged, and page is forwarded as given.
	 */
	public void loadNearby(Subscriber<List<LiveLists>> subscriber, double latitude, double longitude,
                           String distance, String areaId, String sortType, int page) {
		Observable<List<LiveLists>> nearbyObservable = apiService
				.fetchNearby(latitude, longitude, distance, areaId, sortType, page).map(new ResultUnwrap<>());
		subscribe(nearbyObservable, subscriber);
	}

	/**
	 * ResultCheck1001 passes both "1000" and "1001" to onNext, so the subscriber decides between
	 * them by reading getCode(). deleteWork below shares this handling.
	 */
	public void loadAllwork(Subscriber<HttpResult<Allwork>> subscriber, String token,
                            String content, int artId) {
		Observable<HttpResult<Allwork>> infoObservable = apiService
				.fetchAllWorks(token, content, artId).map(new ResultCheck1001());
		subscribe(infoObservable, subscriber);
	}

	public void deleteWork(Subscriber<HttpResult<String>> subscriber,
                                String token, String uid) {
		Observable<HttpResult<String>> infoObservable = apiService
				.dellworklist(token, uid).map(new ResultCheck1001());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * The four ResultCheck classes differ only in their second allowed code. Each returns the same
	 * envelope object untouched and never unwraps the result.
	 */
	private class ResultCheck1001<T> implements Func1<HttpResult<T>, HttpResult<T>> {

		@Override
		public HttpResult<T> call(HttpResult<T> tHttpResult) {
			return checkResult(tHttpResult);
		}

		public HttpResult<T> checkResult(HttpResult<T> tHttpResult) {
			String code = tHttpResult.getCode();
			// With this check, "1000" and "1001" pass and any other value, such as "1002", throws.
			// The ApiException carries getMsg() from the envelope, which may differ from the
			// message the subscriber sees for accepted codes.
			if (!code.equals("1001") && !code.equals("1000")) {
				throw new ApiException(tHttpResult.getMsg());
			}
			return tHttpResult;
		}
	}

	/**
	 * Used by loadGroupsNote. A "1002" reply is delivered in full, while "1014", for example, is
	 * rejected here even though ResultCheck1014 would accept it.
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
	 * Used only by loadCodes; it passes "1010" and "1000" and sends every other code to onError.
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
	 * Used by loginWithOpenId, applyTeacher, reportArticle and applyAdvert. Since the envelope is
	 * passed through, these subscribers read getResult() themselves.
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

	public void loadArtworkInfo(Subscriber<ArtworkInfo> subscriber,
                                String uid, String token) {
		// Like most loaders here, the subscriber gets only the payload after the "1000" check. A
		// missing network or a timeout shows up as onError from OkHttp, not as an ApiException.
		Observable<ArtworkInfo> infoObservable = apiService
				.fetchArtworkInfo(uid, token).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void collectArtwork(Subscriber<String> subscriber,
                                     String uid, String action, String worksId) {
		// action is passed as a plain string with the works id; any value allowed by the server is
		// forwarded unchanged.
		Observable<String> infoObservable = apiService
				.artworkcoll(uid, action, worksId).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadArticleCollections(Subscriber<List<ArticlescrapCollection>> subscriber,
                                       String uid, String token) {
		Observable<List<ArticlescrapCollection>> indexObservable = apiService
				.artcollList(uid, token).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadArtworkCollections(Subscriber<List<Artworkcoll>> subscriber,
                                       String uid, String token) {
		Observable<List<Artworkcoll>> indexObservable = apiService
				.artworkcollList(uid, token).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadGroupCollections(Subscriber<List<Groupcoll>> subscriber,
                                     String uid, String token) {
		Observable<List<Groupcoll>> indexObservable = apiService
				.groupcoll(uid, token).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadStudentIndex(Subscriber<List<Mystudentindex>> subscriber,
                                 String uid, String token) {
		Observable<List<Mystudentindex>> infoObservable = apiService
				.mystudent(uid, token).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * The raw Subscriber receives the unwrapped payload of a "1000" reply; the Observable's
	 * declared type is LoginInfo.
	 */
	public void applyMaster(Subscriber subscriber, String orderId,
                             String content, String uid) {
		Observable<LoginInfo> homeObservable = apiService
				.mystudentdeal(orderId, content, uid).map(new ResultUnwrap());
		subscribe(homeObservable, subscriber);
	}

	public void loadStudentDeal(Subscriber<Mystudentdeal> subscriber, String orderId,
                                String uid) {
		Observable<Mystudentdeal> homeObservable = apiService
				.mystudentinfo(orderId, uid).map(new ResultUnwrap<>());
		subscribe(homeObservable, subscriber);
	}

	public void loadTeacherIndex(Subscriber<List<Mystudentindex>> subscriber,
                                     String orderId, String uid) {
		Observable<List<Mystudentindex>> indexObservable = apiService
				.myteacherindex(orderId, uid)
				.map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadTeacherInfo(Subscriber<Mystudentdeal> subscriber,
                                     String orderId, String uid) {
		Observable<Mystudentdeal> infoObservable = apiService
				.myteacherinfo(orderId, uid).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadAdvertList(Subscriber<List<Advertlist>> subscriber,
                               String uid, String token) {
		Observable<List<Advertlist>> indexObservable = apiService
				.getAdvertlist(uid, token).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	/**
	 * Same unwrapping as applyMaster: with the raw Subscriber, only a "1000" reply reaches onNext.
	 */
	public void dealAdvert(Subscriber subscriber, String id, String phone) {
		Observable<LoginInfo> homeObservable = apiService
				.advertdeal(id, phone).map(new ResultUnwrap());
		subscribe(homeObservable, subscriber);
	}

	public void loadAdvertInfo(Subscriber<Advertinfo> subscriber,
                               String token) {
		Observable<Advertinfo> infoObservable = apiService
				.getAdvertinfo(token).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadCertificationStatus(Subscriber<String> subscriber, String oid) {
		Observable<String> infoObservable = apiService
				.userinfoflash(oid).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	public void loadOrderCode(Subscriber<String> subscriber,
                                   String oid, String status) {
		Observable<String> infoObservable = apiService
				.fetchOrderCode(oid, status).map(new ResultUnwrap<>());
		subscribe(infoObservable, subscriber);
	}

	/**
	 * Price, quantity and contact fields are all sent as strings, and no numeric parsing or
	 * totalling happens on this side. The subscriber receives the PayEntity payload only after a
	 * "1000" reply.
	 */
	public void submitPay(Subscriber<PayEntity> subscriber, String uid,
                          String token, String good, String price, String nums, String consigner,
                          String mobile, String address, String work) {
		Observable<PayEntity> resultObservable = apiService
				.createOrder(uid, token, good, price, nums, consigner, mobile, address, work)
				.map(new ResultUnwrap<>());
		subscribe(resultObservable, subscriber);
	}

	public void loadPayRecords(Subscriber<List<PayRecords>> subscriber,
                               String uid, String token) {
		Observable<List<PayRecords>> indexObservable = apiService
				.mypay(uid, token)
				.map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void loadMessagePush(Subscriber<List<MessagePush>> subscriber,
                                String uid, String token) {
		Observable<List<MessagePush>> indexObservable = apiService
				.mypush(uid, token).map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	/**
	 * Takes no arguments, so the reply depends only on the server. Any code other than "1000"
	 * becomes an ApiException in onError.
	 */
	public void loadVersion(Subscriber<VersionEntity> subscriber) {
		Observable<VersionEntity> indexObservable = apiService
				.banben().map(new ResultUnwrap<>());
		subscribe(indexObservable, subscriber);
	}

	public void setPassword(Subscriber subscriber, String uid, String pass) {
		Observable<LoginInfo> homeObservable = apiService
				.setpass(uid, pass).map(new ResultUnwrap());
		subscribe(homeObservable, subscriber);
	}

	/**
	 * role is an int and reg_code and invite are passed as strings unchanged. As with register,
	 * only a "1000" reply yields the Registered payload.
	 */
	public void registerWithCode(Subscriber<Registered> subscriber,
                                 String mobile, String verifypass, int role, String pass,
                                 String reg_code, String invite) {
		Observable<Registered> loginObservable = apiService
				.registerWithCode(mobile, verifypass, role, pass, reg_code, invite)
				.map(new ResultUnwrap<>());
		subscribe(loginObservable, subscriber);
	}
}
