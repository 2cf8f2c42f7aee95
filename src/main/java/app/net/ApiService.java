package app.net;

import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponPopupBean;
import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.CollectListEntity;
import com.garretro.hm.hmyouzhu.model.FollowReturnEntity;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.GetRegisterCodeEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsNiceEntity;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;
import com.garretro.hm.hmyouzhu.model.IssueListEntity;
import com.garretro.hm.hmyouzhu.model.JoinInfoEntity;
import com.garretro.hm.hmyouzhu.model.LabelListEntity;
import com.garretro.hm.hmyouzhu.model.LoginCheckCodeEntity;
import com.garretro.hm.hmyouzhu.model.LoginResultEntity;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;
import com.garretro.hm.hmyouzhu.model.MsgNumEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.NoticeListEntity;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderNumEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;
import com.garretro.hm.hmyouzhu.model.ReplyListEntity;
import com.garretro.hm.hmyouzhu.model.SaleIssueEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity_copy;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.WikiLabelEntity;
import com.garretro.hm.hmyouzhu.model.WikiListEntity;
import com.garretro.hm.hmyouzhu.model.ZoneListEntity;
import com.garretro.hm.hmyouzhu.model.event.SplashBean;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.ui.JianZaBean;
import com.garretro.hm.hmyouzhu.ui.home.bean.ImageBean;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiSxBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuBean;
import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanBaiKe;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanNews;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanQGList;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanQGType;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZXM;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BeanZhaoShiGong;
import com.garretro.hm.hmyouzhu.ui.newbyseven.SupportStateBean;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;
import com.garretro.hm.hmyouzhu.ui.sy.bean.ListBean;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.DmountBean;
import com.garretro.hm.hmyouzhu.ui.wallet.bean.WalletBean;
import com.garretro.hm.hmyouzhu.upprod.bean.MyWorkerBean;
import com.garretro.hm.hmyouzhu.upprod.bean.TypesIdBean;

import app.stub.EmptyMarker;

import io.reactivex.oo0o0Oo_2;

import java.util.List;

import basetypes.SortKeyBase;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface, and each method describes one HTTP
 * request. The verb, the path and the keys all come from the annotations; method and parameter
 * names never reach the wire. A path with a leading slash replaces the whole path of the base URL,
 * while a path without one is appended to it. So for a base URL whose path is /hmAPI/,
 * "API/getInfo" and "/hmAPI/API/getInfo" reach the same place. A null String or boxed argument
 * leaves its key out of the request, while an empty String sends the key with an empty value. A
 * primitive is always sent, 0 included. Field and query values are percent-encoded by Retrofit
 * before sending.
 */
public interface ApiService {

    /**
     * This is the only method here that sets the request header useToken, with the literal value
     * false.
     */
    @GET("/hmAPI/API/startUpDiagram")
    @Headers("useToken:false")
    oo0o0Oo_2<HttpResult<List<SplashBean>>> getStartUpDiagram();

    @GET("/hmAPI/expansionarea/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<LocationBean>>> getExpansionAreaList();

    @FormUrlEncoded
    @POST("modules/mallbigorder/nums")
    oo0o0Oo_2<HttpResult<OrderNumEntity>> getOrderNums(
            @Field("userId") String userId, @Field("type") int type);

    /**
     * The keys differ from the parameter names: costId is sent as sizeType, typeId2 as costType
     * and recommend2 as areaId. Every Integer here is dropped when null, while typeId is a
     * primitive and always sent.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/listV1")
    oo0o0Oo_2<HttpResult<MultiPageEntity<NewsBaikeBean>>> listDecorationNews(
            @Field("userId") String userId, @Field("typeId") int typeId,
            @Field("recommend") Integer recommend, @Field("sizeType") Integer costId,
            @Field("costType") Integer typeId2, @Field("areaId") Integer recommend2,
            @Field("page") Integer page, @Field("designerUserId") Integer designerUserId);

    /**
     * This path also has a leading slash, unlike the "modules/..." paths elsewhere, so it resolves
     * from the host root. It returns the raw ResponseBody rather than an HttpResult, so no
     * converter parses it. The caller reads the body and must close it.
     */
    @GET("/modules/returnorder/info")
    oo0o0Oo_2<ResponseBody> getReturnOrderInfo(
            @Query("orderId") String orderId, @Query("userId") String userId);

    /**
     * longitude and latitude are boxed Doubles, so a null leaves both keys out. The homePageList
     * requests instead use primitive doubles that always send a value, 0.0 included.
     */
    @FormUrlEncoded
    @POST("decorationcompany/save")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanNews>>> saveDecorationCompany(
            @Field("userId") String userId, @Field("name") String name,
            @Field("service") String service, @Field("phone") String phone,
            @Field("img") String img, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String address, @Field("longitude") Double longitude,
            @Field("latitude") Double latitude);

    @FormUrlEncoded
    @POST("/hmAPI/discount/clearInvalid")
    oo0o0Oo_2<HttpResult<Object>> clearInvalidDiscounts(
            @Field("userId") String userId);

    @POST("/hmAPI/type/designerEditor")
    oo0o0Oo_2<HttpResult<List<SortKeyBase>>> getDesignerTypes();

    @FormUrlEncoded
    @POST("collect/over")
    oo0o0Oo_2<HttpResult<Object>> overCollect(
            @Field("userId") String userId, @Field("type") int type,
            @Field("groupId") int groupId, @Field("goodsId") int goodsId,
            @Field("cityId") String cityId);

    @FormUrlEncoded
    @POST("point/userPoint")
    oo0o0Oo_2<HttpResult<MultiPageEntity<PointListEntity>>> getUserPoints(
            @Field("userId") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    oo0o0Oo_2<HttpResult<List<BeanBaiKe>>> listDecorationEncyclopedia(
            @Field("page") int page);

    /**
     * This returns retrofit2.Call, so the request is sent only on execute or enqueue, and only
     * once per Call. carIds and car2Ids are separate keys.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/createOrder")
    retrofit2.Call<HttpResult<Object>> createMallOrder(
            @Field("userId") String userId, @Field("carIds") String carIds,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("meno") String meno, @Field("commissionType") int commissionType,
            @Field("car2Ids") String car2Ids, @Field("discountIds") String discountIds);

    /**
     * This shares orderCap with checkAgencyOrderCap, which also sends goUpstairs.
     */
    @FormUrlEncoded
    @POST("/hmAPI/agencyproperties/orderCap")
    oo0o0Oo_2<HttpResult<Object>> getAgencyOrderCap(
            @Field("agencyId") int agencyId);

    @FormUrlEncoded
    @POST("/hmAPI/peersShare/add")
    oo0o0Oo_2<HttpResult<Object>> addPeersShare(
            @Field("names") String userList, @Field("phones") String phone);

    /**
     * The parameter named userId is sent under the key type.
     */
    @FormUrlEncoded
    @POST("/hmAPI/tab/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<TabModelsBean>>> listOrderTabs(
            @Field("orderId") String orderId, @Field("type") String userId);

    @FormUrlEncoded
    @POST("help/replyList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<ReplyListEntity>>> listHelpReplies(
            @Field("helpId") String helpId, @Field("seekId") String seekId,
            @Field("page") int page);

    @FormUrlEncoded
    @POST("API/selectBannerList")
    oo0o0Oo_2<HttpResult<List<HomeBannerEntity>>> selectBannerList(
            @Field("fkId") int fkId, @Field("type") int type);

    @FormUrlEncoded
    @POST("modules/mallbigorder/check")
    oo0o0Oo_2<HttpResult<Object>> checkMallBigOrder(
            @Field("userId") String userId, @Field("id") int id);

    @FormUrlEncoded
    @POST("modules/mallbigorder/workerList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<OrderListEntity>>> listWorkerOrders(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * The same path is requested by GET with no parameters in getWalletProfitSummary. Here it is a
     * form POST carrying a time range, and a null startTime or endTime drops that key.
     */
    @FormUrlEncoded
    @POST("/hmAPI/API/profit")
    oo0o0Oo_2<HttpResult<WalletBean>> getWalletProfit(
            @Field("startTime") String startTime, @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("brand/save")
    oo0o0Oo_2<HttpResult<Object>> saveBrand(
            @Field("userId") String userId, @Field("name") String name,
            @Field("address") String address, @Field("phone") String phone,
            @Field("businessHours") String businessHours, @Field("details") String details,
            @Field("label") String label, @Field("thumbnail") String thumbnail,
            @Field("imgs") String imgs, @Field("cityId") int cityId,
            @Field("provinceId") int provinceId, @Field("areaId") int areaId);

    @FormUrlEncoded
    @POST("collect/collect")
    oo0o0Oo_2<HttpResult<Object>> collectGoods(
            @Field("userId") String userId, @Field("type") int type,
            @Field("groupId") int groupId, @Field("goodsId") int goodsId,
            @Field("cityId") String cityId);

    /**
     * This shares mallchart/list with listOrderProgressCall, which also sends userId and returns a
     * retrofit2.Call.
     */
    @FormUrlEncoded
    @POST("modules/mallchart/list")
    oo0o0Oo_2<HttpResult<List<OrderProgressEntity>>> listOrderProgress(
            @Field("id") int id);

    @FormUrlEncoded
    @POST("/hmAPI/exclusivecustomerservice/getCustomerService")
    oo0o0Oo_2<HttpResult<KeFuBean>> getCustomerService(
            @Field("userId") int userId);

    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/paySuccess")
    oo0o0Oo_2<HttpResult<String>> confirmPaySuccess(
            @Field("userId") String userId, @Field("type") String type,
            @Field("payCode") String payCode);

    @FormUrlEncoded
    @POST("modules/mallgoodsnew/itemList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<GoodsListEntity>>> listGoods(
            @Field("categoryId") String categoryId, @Field("cityId") String cityId,
            @Field("searchKey") String searchKey, @Field("page") int page);

    /**
     * num is a primitive double, which Retrofit turns into text with toString. So 2 goes out as
     * "2.0" and 10000000 as "1.0E7".
     */
    @FormUrlEncoded
    @POST("seek/addSeek")
    oo0o0Oo_2<HttpResult<Object>> addSeek(
            @Field("userId") String userId, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("type") int type,
            @Field("info") String info, @Field("num") double num,
            @Field("endTime") String endTime, @Field("image") String image,
            @Field("details") String details);

    /**
     * This shares notice/noticeList with listNoticesPaged, which sends no createTime and reads
     * BeanNews items.
     */
    @FormUrlEncoded
    @POST("notice/noticeList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<NoticeListEntity>>> listNotices(
            @Field("createTime") String createTime, @Field("page") int page);

    @FormUrlEncoded
    @POST("bill/addBill")
    oo0o0Oo_2<HttpResult<Object>> addBill(
            @Field("userId") String userId, @Field("orderId") int orderId,
            @Field("type") String type, @Field("invoiceType") int invoiceType,
            @Field("orderCode") String orderCode, @Field("unitName") String unitName,
            @Field("identifyNumber") String identifyNumber, @Field("registeredAddress") String registeredAddress,
            @Field("registeredPhone") String registeredPhone, @Field("bank") String bank,
            @Field("bankAccount") String bankAccount, @Field("receiveTickets") String receiveTickets,
            @Field("receiveAddress") String receiveAddress, @Field("receivePhone") String receivePhone,
            @Field("receiveEmail") String receiveEmail);

    @POST("zone/zoneList")
    oo0o0Oo_2<HttpResult<List<ZoneListEntity>>> listZones();

    @FormUrlEncoded
    @POST("sale/delete")
    oo0o0Oo_2<HttpResult<Object>> deleteSale(
            @Field("saleId") int saleId);

    @FormUrlEncoded
    @POST("encyclopediadecoration/add")
    oo0o0Oo_2<HttpResult<Object>> addEncyclopedia(
            @Field("edId") int edId, @Field("type") int type,
            @Field("userId") String userId);

    /**
     * type goes out as sort, and typeId as cityId. listWorkclothesWithArea adds areaId on the same
     * endpoint.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> listWorkclothesApp(
            @Field("sort") int type, @Field("cityId") String typeId,
            @Field("page") int page, @Field("userId") String userId);

    /**
     * These keys are lowercase (userid, provinceid, cityid, endtime), while addSeek uses
     * camelCase. Keys go out exactly as written, with no case folding.
     */
    @FormUrlEncoded
    @POST("modules/mallseek/update")
    oo0o0Oo_2<HttpResult<Object>> updateSeek(
            @Field("userid") String userId, @Field("id") int id,
            @Field("provinceid") int provinceId, @Field("cityid") int cityId,
            @Field("type") int type, @Field("info") String info,
            @Field("num") double num, @Field("endtime") String endTime,
            @Field("image") String image, @Field("details") String details);

    /**
     * Methods returning retrofit2.Call send nothing until execute or enqueue is called. A Call can
     * run only once, so a retry needs clone(). bigOrder/ruleOrder is also used by
     * createRuleOrderWithAreas, submitRuleOrderPay, submitRuleOrderStr, createRuleOrderOffline and
     * submitRuleOrderGoUp, which differ in the keys they send and the result type. Changing one
     * leaves the others as they are.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> createRuleOrder(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("groupId") String groupId, @Field("skuIds") String skuIds,
            @Field("nums") String nums, @Field("place") String place,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    @FormUrlEncoded
    @POST("API/setLoginPwd")
    oo0o0Oo_2<HttpResult<Object>> setLoginPassword(
            @Field("userId") String userId, @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("help/helpList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<IssueHelpEntity>>> listHelps(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * The parameter named id is sent as encyclopediaDecorationId.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/delete")
    oo0o0Oo_2<HttpResult<Object>> deleteEncyclopedia(
            @Field("encyclopediaDecorationId") int id);

    @FormUrlEncoded
    @POST("API/getInfo")
    oo0o0Oo_2<HttpResult<UserInfoEntity>> getUserInfo(
            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("API/resetPhone")
    oo0o0Oo_2<HttpResult<Object>> resetPhone(
            @Field("userId") String userId, @Field("oldPhone") String oldPhone,
            @Field("phone") String phone, @Field("code") String code);

    /**
     * This is the same endpoint and keys as verifyPhoneCode, so both build identical requests.
     */
    @FormUrlEncoded
    @POST("API/checkCode")
    oo0o0Oo_2<HttpResult<Object>> checkPhoneCode(
            @Field("phone") String phone, @Field("code") String code);

    @GET("/hmAPI/tab/getAdditionalCosts")
    oo0o0Oo_2<HttpResult<OrderListEntity>> getAdditionalCosts();

    /**
     * This shares type/appList with listQgTypesByTypeId, which also sends typeId.
     */
    @FormUrlEncoded
    @POST("type/appList")
    oo0o0Oo_2<HttpResult<List<BeanQGType>>> listQgTypes(
            @Field("type") String type);

    /**
     * payDeposit is a primitive double, sent as toString text, for example "0.0" for zero. The
     * money, freight, processFee and deposit amounts are Strings and go out exactly as the caller
     * formats them.
     */
    @FormUrlEncoded
    @POST("/hmAPI/discount/useList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<CouponBean>>> listUsableCoupons(
            @Field("page") int page, @Field("money") String money,
            @Field("agencyId") int agencyId, @Field("pCategoryId") int pCategoryId,
            @Field("freight") String freight, @Field("processFee") String processFee,
            @Field("deposit") String deposit, @Field("type") int type,
            @Field("payDeposit") double payDeposit, @Field("orderId") int orderId,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/hmAPI/modules/mallgoodsnew/getSlagFormation")
    oo0o0Oo_2<HttpResult<List<JianZaBean>>> getSlagFormation(
            @Field("agencyId") int agencyId, @Field("categoryId") int categoryId);

    @FormUrlEncoded
    @POST("workclothes/save")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanNews>>> saveWorkclothes(
            @Field("userId") String userId, @Field("name") String name,
            @Field("type") String type, @Field("contacts") String contacts,
            @Field("phone") String phone, @Field("requiredMaterials") String requiredMaterials,
            @Field("img") String img, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String address, @Field("deadline") String deadline,
            @Field("budget") String budget, @Field("requirement") String requirement,
            @Field("tendering") String tendering, @Field("projectNature") String projectNature,
            @Field("remarks") String remarks);

    /**
     * corporateType and typesOfWorkers are boxed, so null leaves them out. type and
     * decorationStatus are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("API/register")
    oo0o0Oo_2<HttpResult<LoginResultEntity>> registerAccount(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code, @Field("type") int type,
            @Field("nickName") String nickName, @Field("decorationStatus") int decorationStatus,
            @Field("deviceId") String deviceId, @Field("corporateName") String corporateName,
            @Field("corporateType") Integer corporateType,
            @Field("typesOfWorkers") Integer typesOfWorkers,
            @Field("formCode") String formCode);

    /**
     * This is createRuleOrder plus the instalAreas key. A null instalAreas sends exactly what
     * createRuleOrder would.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> createRuleOrderWithAreas(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("groupId") String groupId, @Field("skuIds") String skuIds,
            @Field("nums") String nums, @Field("place") String place,
            @Field("instalAreas") String instalAreas,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * userId is sent as pUserId, and name as nickName.
     */
    @FormUrlEncoded
    @POST("bindingrevenue/save")
    oo0o0Oo_2<HttpResult<String>> bindRevenueAccount(
            @Field("pUserId") String userId, @Field("phone") String phone,
            @Field("nickName") String name);

    @FormUrlEncoded
    @POST("/hmAPI/orderUser/cancelSharing")
    oo0o0Oo_2<HttpResult<Object>> cancelSharing(@Field("orderId") int orderId);

    /**
     * goUpstairs is a primitive and always goes out, 0 included. This variant sends no groupId
     * key, unlike the Call variants of the same endpoint.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    oo0o0Oo_2<HttpResult<OrderPayEntity>> submitRuleOrderPay(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("skuIds") String skuIds, @Field("nums") String nums,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs, @Field("discountIds") String discountIds);

    @FormUrlEncoded
    @POST("seek/seekList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<IssueBuyEntity>>> listSeeks(
            @Field("userId") String userId, @Field("page") int page,
            @Field("type") int type);

    /**
     * This is the same endpoint as selectBannerList and listBannersByType, but with an empty POST
     * body, so neither fkId nor type is sent.
     */
    @POST("API/selectBannerList")
    oo0o0Oo_2<HttpResult<List<HomeBannerEntity>>> listHomeBanners();

    @FormUrlEncoded
    @POST("workclothes/delete")
    oo0o0Oo_2<HttpResult<MultiPageEntity<Object>>> deleteWorkclothes(
            @Field("workClothesId") int workClothesId);

    @FormUrlEncoded
    @POST("modules/mallcar/update")
    oo0o0Oo_2<HttpResult<Object>> updateMallCar(
            @Field("car2Id") int car2Id, @Field("skuId") String skuId,
            @Field("buyNum") String buyNum, @Field("place") String place);

    /**
     * This is the GET counterpart of getWalletProfit, with no time range sent.
     */
    @GET("/hmAPI/API/profit")
    oo0o0Oo_2<HttpResult<WalletBean>> getWalletProfitSummary();

    /**
     * This is the same endpoint and key mapping as listDecorationNews, minus designerUserId.
     * Editing one method's keys does not change the other.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/listV1")
    oo0o0Oo_2<HttpResult<MultiPageEntity<NewsBaikeBean>>> listDecorationNewsNoDesigner(
            @Field("userId") String userId, @Field("typeId") int typeId,
            @Field("recommend") Integer recommend, @Field("sizeType") Integer costId,
            @Field("costType") Integer typeId2, @Field("areaId") Integer recommend2,
            @Field("page") Integer page);

    /**
     * This sends mCategoryId and agencyId. listMallGoods and listMallGoodsPCategory hit the same
     * path with categoryId instead.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<GoodsListEntity>>> listGoodsByCategory(
            @Field("mCategoryId") String mCategoryId, @Field("page") int page,
            @Field("pageSize") int pageSize, @Field("cityId") String cityId,
            @Field("key") String key, @Field("orderBy") String orderBy,
            @Field("agencyId") int agencyId);

    @FormUrlEncoded
    @POST("bindingrevenue/updateName")
    oo0o0Oo_2<HttpResult<String>> updateBindingName(
            @Field("bindingRevenueId") String bindingRevenueId,
            @Field("name") String name);

    @FormUrlEncoded
    @POST("API/forgetPwdV1")
    oo0o0Oo_2<HttpResult<Object>> resetForgottenPassword(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code);

    /**
     * The parameter named zoneId goes out as areaId. join/addJoin is shared with
     * addJoinWithAddress and addJoinWithId, which add address and, in the latter, id.
     */
    @FormUrlEncoded
    @POST("join/addJoin")
    oo0o0Oo_2<HttpResult<Object>> addJoin(
            @Field("userId") String userId, @Field("name") String name,
            @Field("userName") String username, @Field("phone") String phone,
            @Field("areaId") int zoneId, @Field("brand") String brand,
            @Field("type") String type, @Field("label") String label);

    @Multipart
    @POST("file/uploadMovie")
    oo0o0Oo_2<HttpResult<String>> uploadMovie(
            @Part java.util.List<MultipartBody.Part> fileParts);

    @FormUrlEncoded
    @POST("/hmAPI/modules/mallcategory/parameterList")
    oo0o0Oo_2<HttpResult<List<FuCaiSxBean>>> listParameters(
            @Field("categoryId") int categoryId);

    @GET("/hmAPI/API/homePage")
    oo0o0Oo_2<HttpResult<ImageBean>> getHomeImages();

    @FormUrlEncoded
    @POST("modules/mallchart/list")
    retrofit2.Call<HttpResult<List<OrderProgressEntity>>> listOrderProgressCall(
            @Field("id") int id, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("API/message")
    oo0o0Oo_2<HttpResult<List<MsgCenterEntity>>> listMessages(
            @Field("userId") String userId);

    /**
     * Query parameters go into the URL. A null cityId or isNew is left out of the query string,
     * while type and page are always present.
     */
    @GET("group/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<GoodsGroupEntity>>> listGroups(
            @Query("type") int type, @Query("cityId") String cityId,
            @Query("isNew") String isNew, @Query("page") int page);

    /**
     * typesOfWorkers and corporateType are dropped when null. typeId is a String here.
     */
    @FormUrlEncoded
    @POST("API/updateUserInfo")
    oo0o0Oo_2<HttpResult<Object>> updateUserInfo(
            @Field("userId") String userId, @Field("headImage") String headImage,
            @Field("nickName") String nickName, @Field("experience") String experience,
            @Field("typeId") String typeId, @Field("contactNumber") String contactNumber,
            @Field("typesOfWorkers") Integer typesOfWorkers,
            @Field("corporateType") Integer corporateType,
            @Field("corporateName") String corporateName);

    @FormUrlEncoded
    @POST("/hmAPI/discount/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<CouponBean>>> listDiscounts(
            @Field("page") int page);

    /**
     * goUpstairs is a primitive and always sent; getAgencyOrderCap sends only agencyId.
     */
    @FormUrlEncoded
    @POST("/hmAPI/agencyproperties/orderCap")
    oo0o0Oo_2<HttpResult<Object>> checkAgencyOrderCap(
            @Field("agencyId") int agencyId, @Field("goUpstairs") int goUpstairs);

    @GET
    oo0o0Oo_2<HttpResult<String>> fetchUrl(
            @Url String url, @Query("device") String device);

    @FormUrlEncoded
    @POST("API/cancellation")
    oo0o0Oo_2<HttpResult<Object>> cancelAccount(
            @Field("userId") String userId);

    /**
     * This returns retrofit2.Call, so it runs once per instance; retrying needs clone().
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/finalPayment")
    retrofit2.Call<HttpResult<Object>> finalPaymentCall(
            @Field("userId") String userId, @Field("id") int id,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    @FormUrlEncoded
    @POST("join/delete")
    oo0o0Oo_2<HttpResult<Object>> deleteJoin(
            @Field("id") int id);

    /**
     * decorationcompany/homePageList is shared with listDecorationCompaniesSearch,
     * listDecorationCompaniesArea and listDecorationCompaniesByUser. Each sends a different set of
     * keys. The coordinates here are primitives and go out even when 0.0.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesNearby(
            @Field("page") int page, @Field("longitude") double longitude,
            @Field("latitude") double latitude, @Field("sort") String sort,
            @Field("cityId") String cityId);

    @FormUrlEncoded
    @POST("API/userLogin")
    oo0o0Oo_2<HttpResult<UserInfoEntity>> userLogin(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code, @Field("deviceId") String deviceId);

    /**
     * This returns retrofit2.Call with the same single-use rule. A null discountIds drops that
     * key.
     */
    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/payOrder")
    retrofit2.Call<HttpResult<Object>> payOrderCall(
            @Field("orderId") int orderId, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("discountIds") String discountIds);

    /**
     * skuIds is an int[], and Retrofit sends one skuIds key per element, so {3, 7} goes out as
     * skuIds=3&skuIds=7. An empty or null array sends no skuIds key at all. skuId is a separate
     * single key.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    oo0o0Oo_2<HttpResult<String>> directOrder(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds, @Field("num") String num,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    @GET("brand/info")
    oo0o0Oo_2<HttpResult<BrandShopEntity>> getBrandInfo(
            @Query("brandId") int brandId, @Query("latitude") double lat,
            @Query("longitude") double lng);

    @GET("/hmAPI/popup/getPopup")
    oo0o0Oo_2<HttpResult<CouponPopupBean>> getPopup();

    @POST("matter/list")
    oo0o0Oo_2<HttpResult<List<SaleIssueEntity>>> listSaleIssues();

    @FormUrlEncoded
    @POST("modules/mallbigorder/checkDissent")
    oo0o0Oo_2<HttpResult<Object>> checkDissent(
            @Field("userId") String userId, @Field("id") int id,
            @Field("dissent") String dissent, @Field("dissentImg") String dissentImg);

    @FormUrlEncoded
    @POST("API/loginSendCode")
    oo0o0Oo_2<HttpResult<LoginCheckCodeEntity>> sendLoginCode(
            @Field("phone") String phone);

    @FormUrlEncoded
    @POST("agency/agencyInfo")
    oo0o0Oo_2<HttpResult<FreightEntity>> getAgencyInfo(
            @Field("id") int id);

    /**
     * type and categoryId are dropped when null. expansionAreaId is a primitive sent under the key
     * expansionArea.
     */
    @FormUrlEncoded
    @POST("userappaccessrecord/save")
    oo0o0Oo_2<HttpResult<Object>> saveAppAccessRecord(
            @Field("userId") String userId, @Field("type") Integer type,
            @Field("categoryId") Integer categoryId,
            @Field("goodsIdStr") String goodsIdStr,
            @Field("expansionArea") int expansionAreaId);

    @FormUrlEncoded
    @POST("collect/cancel")
    oo0o0Oo_2<HttpResult<Object>> cancelCollect(
            @Field("id") String id);

    @FormUrlEncoded
    @POST("brand/delete")
    oo0o0Oo_2<HttpResult<String>> deleteBrand(
            @Field("brandId") int brandId);

    @FormUrlEncoded
    @POST("notice/noticeList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanNews>>> listNoticesPaged(
            @Field("page") int page);

    @FormUrlEncoded
    @POST("modules/mallcategory/listCategory")
    oo0o0Oo_2<HttpResult<List<ClassifyListEntity>>> listClassifies(
            @Field("categoryParentId") int parentId,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("API/userLoginV1")
    oo0o0Oo_2<HttpResult<LoginResultEntity>> userLoginV1(
            @Field("phone") String phone, @Field("password") String password,
            @Field("code") String code, @Field("deviceId") String deviceId);

    /**
     * orderId is sent under the key id.
     */
    @FormUrlEncoded
    @POST("modules/returnorder/save")
    oo0o0Oo_2<HttpResult<Object>> saveReturnOrder(
            @Field("userId") String userId, @Field("id") int orderId,
            @Field("content") String content, @Field("explain") String explain,
            @Field("image") String image, @Field("money") String money,
            @Field("smallOrderIds") String smallOrderIds,
            @Field("numbers") String numbers);

    @FormUrlEncoded
    @POST("encyclopediadecoration/getState")
    oo0o0Oo_2<HttpResult<SupportStateBean>> getSupportState(
            @Field("edId") int edId, @Field("userId") String userId);

    @GET("API/addressList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<AddressListEntity>>> listAddresses(
            @Query("userId") String userId, @Query("page") int page,
            @Query("type") int type);

    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/update")
    oo0o0Oo_2<HttpResult<String>> updateEncyclopedia(
            @Field("userId") String userId, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("typeId") String typeId, @Field("size") String size,
            @Field("cost") String cost, @Field("name") String name,
            @Field("img") String img, @Field("detailsStr") String detailsStr,
            @Field("id") int id);

    @FormUrlEncoded
    @POST("API/checkCode")
    oo0o0Oo_2<HttpResult<Object>> verifyPhoneCode(
            @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("money/userMoney")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BillListEntity>>> listUserMoney(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * The parameter named userId is sent as designerUserId.
     */
    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/myList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<MyWorkerBean>>> listMyWorkers(
            @Field("designerUserId") String userId, @Field("typeId") int typeId,
            @Field("page") int page);

    /**
     * This is the same request as directOrder and directOrderSubmit. Only the declared result
     * differs, and the converter reads the response data into whichever type the called method
     * declares.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    oo0o0Oo_2<HttpResult<OrderPayEntity>> directOrderPay(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds, @Field("num") String num,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * The parameter named typeId is sent as expansionArea.
     */
    @FormUrlEncoded
    @POST("modules/mallnicegoods/listV1")
    oo0o0Oo_2<HttpResult<MultiPageEntity<GoodsNiceEntity>>> listNiceGoods(
            @Field("expansionArea") String typeId, @Field("page") int page);

    /**
     * This returns retrofit2.Call, single-use. type is a primitive and always sent.
     */
    @FormUrlEncoded
    @POST("/hmAPI/bigOrder/payOrderTab")
    retrofit2.Call<HttpResult<Object>> payOrderTab(
            @Field("orderId") int orderId, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("type") int type);

    /**
     * orderId is sent under the key id. The three ratings are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/evaluation1")
    oo0o0Oo_2<HttpResult<Object>> evaluateMallOrder(
            @Field("userId") String userId, @Field("id") int orderId,
            @Field("ruler") int ruler, @Field("installation") int installation,
            @Field("customer") int customer);

    @FormUrlEncoded
    @POST("modules/mallhelp/delete")
    oo0o0Oo_2<HttpResult<Object>> deleteMallHelp(
            @Field("userId") String userId, @Field("id") int id);

    @FormUrlEncoded
    @POST("API/newsList")
    oo0o0Oo_2<HttpResult<com.garretro.hm.hmyouzhu.model.wallet.WalletBean>> listWalletNews(
            @Field("page") int page, @Field("userId") String userId,
            @Field("type") int type);

    @GET("brand/index")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BrandShopEntity>>> listBrands(
            @Query("cityId") String cityId);

    @FormUrlEncoded
    @POST("join/joinList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<RuZhuBean>>> listJoinRecords(
            @Field("userId") String userId, @Field("page") int page);

    /**
     * This sends only type. selectBannerList also sends fkId.
     */
    @FormUrlEncoded
    @POST("API/selectBannerList")
    oo0o0Oo_2<HttpResult<List<HomeBannerEntity>>> listBannersByType(
            @Field("type") int type);

    @FormUrlEncoded
    @POST("follow/follow")
    oo0o0Oo_2<HttpResult<FollowReturnEntity>> followSeek(
            @Field("userId") String userId, @Field("type") int type,
            @Field("seekId") int seekId, @Field("helpId") int helpId);

    /**
     * The parameter named type is sent under the key recommend. This variant sends searchKey but
     * neither sort nor cityId.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesSearch(
            @Field("page") int page, @Field("searchKey") String searchKey,
            @Field("longitude") double longitude, @Field("latitude") double latitude,
            @Field("recommend") int type);

    /**
     * This is listDecorationCompaniesNearby plus areaId, which is a String here and dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesArea(
            @Field("page") int page, @Field("longitude") double longitude,
            @Field("latitude") double latitude, @Field("sort") String sort,
            @Field("cityId") String cityId, @Field("areaId") String areaId);

    @GET("/hmAPI/type/getTypeIds")
    oo0o0Oo_2<HttpResult<TypesIdBean>> getTypeIds();

    /**
     * The parameter named typeId is sent as uId.
     */
    @FormUrlEncoded
    @POST("workclothes/appList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> listWorkclothesByUser(
            @Field("uId") String typeId, @Field("page") int page);

    @FormUrlEncoded
    @POST("/hmAPI/API/verifyPaymentPassword")
    oo0o0Oo_2<HttpResult<Object>> verifyPaymentPassword(
            @Field("userId") String userId, @Field("payToken") String payToken);

    @FormUrlEncoded
    @POST("seek/mySeek")
    oo0o0Oo_2<HttpResult<MultiPageEntity<IssueListEntity>>> listMySeeks(
            @Field("userId") String userId, @Field("page") int page,
            @Field("type") int type);

    /**
     * The userid key here is lowercase, unlike the userId keys elsewhere.
     */
    @FormUrlEncoded
    @POST("modules/mallhelp/update")
    oo0o0Oo_2<HttpResult<Object>> updateMallHelp(
            @Field("userid") String userId, @Field("id") int id,
            @Field("title") String title, @Field("content") String content,
            @Field("pic") String pic);

    @FormUrlEncoded
    @POST("modules/mallcertification/save")
    oo0o0Oo_2<HttpResult<Object>> saveCertification(
            @Field("userId") String userId, @Field("positiveImg") String positiveImg,
            @Field("backImg") String backImg, @Field("companyName") String companyName,
            @Field("position") String position);

    @FormUrlEncoded
    @POST("/hmAPI/exclusivecustomerservice/feedback")
    oo0o0Oo_2<HttpResult<Object>> sendExclusiveFeedback(
            @Field("userId") String userId, @Field("content") String content,
            @Field("photos") String photos, @Field("type") int type,
            @Field("ecsId") int ecsId);

    /**
     * Two keys are easy to cross: the parameter named address goes out as addresses, and
     * detailAddress goes out as address. Passing the arguments in the other order sends each value
     * under the other key.
     */
    @FormUrlEncoded
    @POST("API/addAddress")
    oo0o0Oo_2<HttpResult<Object>> addAddress(
            @Field("userId") String userId, @Field("addresses") String address,
            @Field("phone") String phone, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String detailAddress, @Field("linkName") String linkName,
            @Field("linkPhone") String linkPhone, @Field("isDefault") int isDefault,
            @Field("type") int type, @Field("lng") double lng,
            @Field("lat") double lat, @Field("recordAddress") String recordAddress);

    /**
     * measurementRecord is also used by saveMeasurementRecordFull and updateMeasurementRecord.
     * This variant sends deliveryRecord and deliveryImg instead of the measurement keys.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    oo0o0Oo_2<HttpResult<Object>> saveMeasurementRecord(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type, @Field("deliveryRecord") String deliveryRecord,
            @Field("deliveryImg") String deliveryImg);

    @FormUrlEncoded
    @POST("modules/returnorder/getReturnOrderMoney")
    oo0o0Oo_2<HttpResult<String>> getReturnOrderMoney(
            @Field("userId") String userId, @Field("orderId") int orderId);

    /**
     * groupId is a boxed Integer here and in addMallCarWithUpstairs, so null leaves it out.
     * addMallCarSimple uses a primitive int, which sends 0 as 0.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    oo0o0Oo_2<HttpResult<Object>> addMallCar(
            @Field("userId") String userId, @Field("addressId") int addressId,
            @Field("groupId") Integer groupId, @Field("cityId") int cityId,
            @Field("skuIds") String skuIds, @Field("place") String place,
            @Field("instalAreas") String instalAreas, @Field("buyNums") String buyNums,
            @Field("type") int type);

    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    oo0o0Oo_2<HttpResult<Object>> saveMeasurementRecordFull(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type, @Field("fixPlace") String fixPlace,
            @Field("photographicRecordImg") String photographicRecordImg,
            @Field("workMoney") String workMoney,
            @Field("workMoneyComment") String workMoneyComment,
            @Field("smallOrderIds") String smallOrderIds,
            @Field("nums") String nums,
            @Field("measurementRecord") String measurementRecord,
            @Field("measurementRecordImg") String measurementRecordImg,
            @Field("photographicRecord") String photographicRecord,
            @Field("skuIds") String skuIds);

    @FormUrlEncoded
    @POST("API/unReadNum")
    oo0o0Oo_2<HttpResult<MsgNumEntity>> getUnreadMsgNum(
            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<GoodsListEntity>>> listMallGoods(
            @Field("categoryId") String categoryId, @Field("page") int page,
            @Field("pageSize") int pageSize, @Field("cityId") String cityId,
            @Field("key") String key, @Field("orderBy") String orderBy);

    /**
     * This is addMallCar plus goUpstairs, a primitive that is always sent.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    oo0o0Oo_2<HttpResult<Object>> addMallCarWithUpstairs(
            @Field("userId") String userId, @Field("addressId") int addressId,
            @Field("groupId") Integer groupId, @Field("cityId") int cityId,
            @Field("skuIds") String skuIds, @Field("place") String place,
            @Field("instalAreas") String instalAreas, @Field("buyNums") String buyNums,
            @Field("type") int type, @Field("goUpstairs") int goUpstairs);

    @FormUrlEncoded
    @POST("/hmAPI/tab/addExtraCost2")
    oo0o0Oo_2<HttpResult<Object>> addExtraCost2(
            @Field("orderId") String orderId, @Field("image") String image,
            @Field("money") String money, @Field("workMoneyComment") String workMoneyComment);

    @FormUrlEncoded
    @POST("modules/mallcar/delete")
    oo0o0Oo_2<HttpResult<Object>> deleteMallCar(
            @Field("userId") String userId, @Field("carIds") String carIds);

    @FormUrlEncoded
    @POST("API/recharge")
    oo0o0Oo_2<HttpResult<Object>> rechargeAccount(
            @Field("userId") String userId, @Field("money") String money,
            @Field("rechargeType") int rechargeType);

    @FormUrlEncoded
    @POST("nicegoods/store")
    oo0o0Oo_2<HttpResult<List<StoreListEntity>>> listStores(
            @Field("goodsId") int goodsId, @Field("latitude") double latitude,
            @Field("longitude") double longitude);

    @FormUrlEncoded
    @POST("API/setPayToken")
    oo0o0Oo_2<HttpResult<Object>> setPayToken(
            @Field("userId") String userId, @Field("payToken") String payToken,
            @Field("phone") String phone, @Field("code") String code);

    @POST("/hmAPI/cache/getPayType")
    oo0o0Oo_2<HttpResult<String>> getPayType();

    @FormUrlEncoded
    @POST("mass/list")
    oo0o0Oo_2<HttpResult<List<QualityCardEntity>>> listQualityCards(
            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("brand/popularity")
    oo0o0Oo_2<HttpResult<Object>> addBrandPopularity(
            @Field("brandId") int brandId);

    @FormUrlEncoded
    @POST("brand/update")
    oo0o0Oo_2<HttpResult<Object>> updateBrand(
            @Field("id") String id, @Field("status") String status,
            @Field("userId") String userId, @Field("name") String name,
            @Field("address") String address, @Field("phone") String phone,
            @Field("businessHours") String businessHours, @Field("details") String details,
            @Field("label") String label, @Field("thumbnail") String thumbnail,
            @Field("imgs") String imgs, @Field("cityId") int cityId,
            @Field("provinceId") int provinceId, @Field("areaId") int areaId);

    @FormUrlEncoded
    @POST("recruit/save")
    oo0o0Oo_2<HttpResult<Object>> saveRecruit(
            @Field("name") String name, @Field("phone") String phone,
            @Field("zoneId") int zoneId, @Field("type") String type,
            @Field("experience") String experience);

    /**
     * A null type leaves that key out, so only phone is sent.
     */
    @FormUrlEncoded
    @POST("API/sendCode")
    oo0o0Oo_2<HttpResult<Object>> sendSmsCode(
            @Field("phone") String phone, @Field("type") Integer type);

    @FormUrlEncoded
    @POST("/hmAPI/API/readAll")
    oo0o0Oo_2<HttpResult<String>> readAllMessages(
            @Field("userId") String userId, @Field("type") int type);

    @FormUrlEncoded
    @POST("API/change")
    oo0o0Oo_2<HttpResult<Object>> changePoints(
            @Field("userId") String userId, @Field("point") String point);

    @FormUrlEncoded
    @POST("/hmAPI/peersShare/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<EmptyMarker>>> listPeersShares(
            @Field("page") int page, @Field("status") int status,
            @Field("pageSize") int pageSize);

    /**
     * This sends the same keys and declares the same result as submitRuleOrderGoUp, so the two
     * build identical requests.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    oo0o0Oo_2<HttpResult<String>> submitRuleOrderStr(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("skuIds") String skuIds, @Field("nums") String nums,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs, @Field("discountIds") String discountIds);

    @FormUrlEncoded
    @POST("help/addHelp")
    oo0o0Oo_2<HttpResult<Object>> addHelp(
            @Field("userId") String userId, @Field("title") String title,
            @Field("content") String content, @Field("pic") String pic);

    /**
     * page is a String here, unlike the int pages elsewhere, so null leaves it out.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/recommend")
    oo0o0Oo_2<HttpResult<List<GoodsGroupEntity>>> recommendGoods(
            @Field("cityId") String cityId, @Field("categoryId") String categoryId,
            @Field("page") String page);

    @GET("modules/mallgoodsnew/info/details")
    oo0o0Oo_2<HttpResult<GoodsDetailInfoEntity>> getGoodsDetail(
            @Query("userId") String userId, @Query("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("label/labelList")
    oo0o0Oo_2<HttpResult<List<LabelListEntity>>> listLabels(
            @Field("type") int type);

    @FormUrlEncoded
    @POST("join/addJoin")
    oo0o0Oo_2<HttpResult<Object>> addJoinWithAddress(
            @Field("userId") String userId, @Field("name") String name,
            @Field("userName") String username, @Field("phone") String phone,
            @Field("areaId") int zoneId, @Field("brand") String brand,
            @Field("type") String type, @Field("address") String address,
            @Field("label") String label);

    @FormUrlEncoded
    @POST("type/appList")
    oo0o0Oo_2<HttpResult<List<BeanQGType>>> listQgTypesByTypeId(
            @Field("type") String type, @Field("typeId") int typeId);

    @FormUrlEncoded
    @POST("modules/mallseek/delete")
    oo0o0Oo_2<HttpResult<Object>> deleteMallSeek(
            @Field("userId") String userId, @Field("id") int id);

    /**
     * This is createRuleOrder plus offlineMerchants, with the same null rule as the other optional
     * String keys.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    retrofit2.Call<HttpResult<Object>> createRuleOrderOffline(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("groupId") String groupId, @Field("skuIds") String skuIds,
            @Field("nums") String nums, @Field("place") String place,
            @Field("offlineMerchants") String offlineMerchants,
            @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    /**
     * This is saveMeasurementRecordFull plus update (from updateFlag, always sent) and workImgs.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/measurementRecord")
    oo0o0Oo_2<HttpResult<Object>> updateMeasurementRecord(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type, @Field("fixPlace") String fixPlace,
            @Field("photographicRecordImg") String photographicRecordImg,
            @Field("workMoney") String workMoney,
            @Field("workMoneyComment") String workMoneyComment,
            @Field("smallOrderIds") String smallOrderIds, @Field("nums") String nums,
            @Field("measurementRecord") String measurementRecord,
            @Field("measurementRecordImg") String measurementRecordImg,
            @Field("photographicRecord") String photographicRecord,
            @Field("skuIds") String skuIds, @Field("update") int updateFlag,
            @Field("workImgs") String workImgs);

    @FormUrlEncoded
    @POST("workclothes/update")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanNews>>> updateWorkclothes(
            @Field("id") int id, @Field("userId") String userId,
            @Field("name") String name, @Field("type") String type,
            @Field("contacts") String contacts, @Field("phone") String phone,
            @Field("requiredMaterials") String requiredMaterials,
            @Field("img") String img, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("address") String address, @Field("deadline") String deadline,
            @Field("budget") String budget, @Field("requirement") String requirement,
            @Field("tendering") String tendering,
            @Field("projectNature") String projectNature,
            @Field("remarks") String remarks);

    @FormUrlEncoded
    @POST("help/reply")
    oo0o0Oo_2<HttpResult<Object>> replyHelp(
            @Field("userId") String userId, @Field("type") int type,
            @Field("helpId") int helpId, @Field("seekId") int seekId,
            @Field("content") String content);

    /**
     * encyclopediadecoration/list is also used by listDecorationEncyclopedia (page only) and
     * listBeanBaikeRecommend (adds recommend).
     */
    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    oo0o0Oo_2<HttpResult<List<BeanBaiKe>>> listBeanBaike(
            @Field("typeId") int typeId, @Field("type") String type,
            @Field("page") int page);

    /**
     * brand/list is also called by POST as a form in listBrandsByStatus, and that call reads a
     * different result type. Here the values are query parameters, and null recommend, categoryId
     * or sort are left out of the query string.
     */
    @GET("brand/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BrandShopEntity>>> listBrandsNearby(
            @Query("cityId") int cityId, @Query("latitude") double latitude,
            @Query("longitude") double longitude, @Query("recommend") String recommend,
            @Query("categoryId") String categoryId, @Query("sort") String sort,
            @Query("page") int page);

    /**
     * id is a primitive and always sent, including 0. The other two join/addJoin variants send no
     * id key.
     */
    @FormUrlEncoded
    @POST("join/addJoin")
    oo0o0Oo_2<HttpResult<Object>> addJoinWithId(
            @Field("userId") String userId, @Field("name") String name,
            @Field("userName") String username, @Field("phone") String phone,
            @Field("areaId") int zoneId, @Field("brand") String brand,
            @Field("type") String type, @Field("address") String address,
            @Field("label") String label, @Field("id") int id);

    @FormUrlEncoded
    @POST("show/showList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<WikiListEntity>>> listShows(
            @Field("type") String type, @Field("classId") String classId,
            @Field("sClass") String sClass, @Field("page") int page);

    @POST("/hmAPI/API/getAddressList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<ProvinceListEntity>>> getAddressListProvinces();

    /**
     * This variant sends no instalAreas key, and groupId is always present because it is a
     * primitive.
     */
    @FormUrlEncoded
    @POST("modules/mallcar/add")
    oo0o0Oo_2<HttpResult<Object>> addMallCarSimple(
            @Field("userId") String userId, @Field("addressId") int addressId,
            @Field("groupId") int groupId, @Field("cityId") int cityId,
            @Field("skuIds") String skuIds, @Field("place") String place,
            @Field("buyNums") String buyNums, @Field("type") int type);

    /**
     * followId is sent under the key id.
     */
    @FormUrlEncoded
    @POST("follow/overFollow")
    oo0o0Oo_2<HttpResult<Object>> overFollow(
            @Field("userId") String userId, @Field("id") int followId);

    /**
     * A null status is left out of the query string.
     */
    @GET("modules/mallbigorder/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<OrderListEntity>>> listMallOrders(
            @Query("userId") String userId, @Query("userType") int userType,
            @Query("page") int page, @Query("status") String status);

    /**
     * The parameter named id is sent as decorationCompanyId.
     */
    @FormUrlEncoded
    @POST("decorationcompany/delete")
    oo0o0Oo_2<HttpResult<MultiPageEntity<Object>>> deleteDecorationCompany(
            @Field("decorationCompanyId") int id);

    /**
     * categoryIds is sent under the key pCategoryIds.
     */
    @FormUrlEncoded
    @POST("/hmAPI/modules/mallbigorder/getFreight")
    oo0o0Oo_2<HttpResult<List<YuFeiBean>>> getFreight(
            @Field("agencyIds") String agencyIds, @Field("areaIds") String areaIds,
            @Field("moneys") String moneys, @Field("addressIds") String addressIds,
            @Field("process") String process, @Field("pCategoryIds") String categoryIds);

    /**
     * The leading slash resolves this from the host root, to /API/deleteMsgById. It does not land
     * under the base URL's path the way the "API/..." paths in this interface do.
     */
    @FormUrlEncoded
    @POST("/API/deleteMsgById")
    oo0o0Oo_2<HttpResult<String>> deleteMsgById(
            @Field("id") String id);

    /**
     * advice is sent as title, and content as details.
     */
    @FormUrlEncoded
    @POST("opinion/sendOpinion")
    oo0o0Oo_2<HttpResult<Object>> sendOpinion(
            @Field("userId") String userId, @Field("title") String advice,
            @Field("details") String content, @Field("image") String image);

    @FormUrlEncoded
    @POST("API/updateLoginPwd")
    oo0o0Oo_2<HttpResult<Object>> updateLoginPassword(
            @Field("userId") String userId, @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword);

    @GET("join/info")
    oo0o0Oo_2<HttpResult<JoinInfoEntity>> getJoinInfo(
            @Query("userId") String userId);

    @FormUrlEncoded
    @POST("modules/mallgoodsnew/info")
    oo0o0Oo_2<HttpResult<GoodsInfoEntity>> getGoodsInfo(
            @Field("userId") String userId, @Field("goodsId") int goodsId);

    @FormUrlEncoded
    @POST("modules/mallbigorder/delete")
    oo0o0Oo_2<HttpResult<Object>> deleteMallOrder(
            @Field("userId") String userId, @Field("id") int id);

    @FormUrlEncoded
    @POST("/hmAPI/tab/addExtraCost1")
    oo0o0Oo_2<HttpResult<Object>> addExtraCost1(
            @Field("orderId") String orderId, @Field("image") String image,
            @Field("money") String money, @Field("workMoneyComment") String workMoneyComment);

    @FormUrlEncoded
    @POST("/hmAPI/modules/returnorder/cancel")
    oo0o0Oo_2<HttpResult<Object>> cancelReturnOrder(
            @Field("orderId") String orderId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("modules/returnorder/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<OrderBackEntity>>> listReturnOrders(
            @Field("userId") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("flashsale/appList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanQGList>>> listFlashSales(
            @Field("page") int page, @Field("typeId") int typeId);

    /**
     * Only uId and page go out, with the parameter typeId sent as uId. No coordinates are sent at
     * all.
     */
    @FormUrlEncoded
    @POST("decorationcompany/homePageList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZXM>>> listDecorationCompaniesByUser(
            @Field("uId") String typeId, @Field("page") int page);

    @GET("modules/mallgoodsnew/infoV2")
    oo0o0Oo_2<HttpResult<GoodsDetailInfoEntity>> getGoodsDetailV2(
            @Query("userId") String userId, @Query("goodsId") String goodsId);

    /**
     * This is listMallGoods plus pCategoryId, a primitive that is always sent.
     */
    @FormUrlEncoded
    @POST("modules/mallgoodsnew/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<GoodsListEntity>>> listMallGoodsPCategory(
            @Field("categoryId") String categoryId, @Field("page") int page,
            @Field("pageSize") int pageSize, @Field("cityId") String cityId,
            @Field("key") String key, @Field("orderBy") String orderBy,
            @Field("pCategoryId") int pCategoryId);

    /**
     * This is the same endpoint and keys as directOrder and directOrderPay, with the result read
     * as a plain Object.
     */
    @FormUrlEncoded
    @POST("modules/mallbigorder/directlyOrder")
    oo0o0Oo_2<HttpResult<Object>> directOrderSubmit(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("payType") int payType,
            @Field("payToken") String payToken, @Field("skuId") String skuId,
            @Field("skuIds") int[] skuIds, @Field("num") String num,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("discountIds") String discountIds);

    @FormUrlEncoded
    @POST("API/deleteAddress")
    oo0o0Oo_2<HttpResult<Object>> deleteAddress(
            @Field("id") int id);

    /**
     * A null typeId leaves that key out.
     */
    @FormUrlEncoded
    @POST("/hmAPI/type/uploadWorks")
    oo0o0Oo_2<HttpResult<List<SortKeyBase>>> uploadWorks(
            @Field("type") String type, @Field("typeId") Integer typeId);

    @FormUrlEncoded
    @POST("workclothes/appList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZhaoShiGong.Entity>>> listWorkclothesWithArea(
            @Field("sort") int type, @Field("cityId") String typeId,
            @Field("page") int page, @Field("userId") String userId,
            @Field("areaId") int areaId);

    @FormUrlEncoded
    @POST("/hmAPI/API/getSavingsList")
    oo0o0Oo_2<HttpResult<List<DmountBean>>> getSavingsList(
            @Field("userId") String userId, @Field("type") int type);

    /**
     * name goes out as userName, bankName as khhName, and phone as userPhone.
     */
    @FormUrlEncoded
    @POST("API/createBank")
    oo0o0Oo_2<HttpResult<Object>> createBankCard(
            @Field("userId") String userId, @Field("bankcard") String bankcard,
            @Field("userName") String name, @Field("khhName") String bankName,
            @Field("userPhone") String phone);

    @FormUrlEncoded
    @POST("collect/collectList")
    oo0o0Oo_2<HttpResult<MultiPageEntity<CollectListEntity>>> listCollects(
            @Field("userId") String userId, @Field("cityId") String cityId,
            @Field("page") int page);

    @FormUrlEncoded
    @POST("modules/mallbigorder/caution")
    oo0o0Oo_2<HttpResult<Object>> cautionMallOrder(
            @Field("userId") String userId, @Field("id") int id,
            @Field("type") int type);

    /**
     * Like saveDecorationCompany, null coordinates drop the longitude and latitude keys. id is a
     * primitive and always sent.
     */
    @FormUrlEncoded
    @POST("decorationcompany/update")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanNews>>> updateDecorationCompany(
            @Field("id") int id, @Field("userId") String userId,
            @Field("name") String name, @Field("service") String service,
            @Field("phone") String phone, @Field("img") String img,
            @Field("provinceId") int provinceId, @Field("cityId") int cityId,
            @Field("areaId") int areaId, @Field("address") String address,
            @Field("longitude") Double longitude, @Field("latitude") Double latitude);

    @FormUrlEncoded
    @POST("API/bankList")
    oo0o0Oo_2<HttpResult<List<BankCardEntity>>> listBankCards(
            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("group/groupInfo")
    oo0o0Oo_2<HttpResult<GoodsGroupEntity>> getGroupInfo(
            @Field("userId") String userId, @Field("id") int id);

    @FormUrlEncoded
    @POST("orderUser/bindUser")
    oo0o0Oo_2<HttpResult<Object>> bindOrderUser(
            @Field("userId") String userId, @Field("phone") String phone,
            @Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("sale/save")
    oo0o0Oo_2<HttpResult<Object>> saveSale(
            @Field("userId") String userId, @Field("target") String target,
            @Field("place") String place, @Field("address") String address,
            @Field("phone") String phone, @Field("content") String content,
            @Field("image") String image);

    /**
     * withdrawType is sent as type, and cardNumber as cardNum.
     */
    @FormUrlEncoded
    @POST("API/userCash")
    oo0o0Oo_2<HttpResult<Object>> submitUserCash(
            @Field("userId") String userId, @Field("money") String money,
            @Field("realName") String realName, @Field("type") int withdrawType,
            @Field("cardNum") String cardNumber, @Field("bankName") String bankName);

    @FormUrlEncoded
    @POST("/hmAPI/encyclopediadecoration/save")
    oo0o0Oo_2<HttpResult<String>> saveEncyclopedia(
            @Field("userId") String userId, @Field("provinceId") int provinceId,
            @Field("cityId") int cityId, @Field("areaId") int areaId,
            @Field("typeId") String typeId, @Field("size") String size,
            @Field("cost") String cost, @Field("name") String name,
            @Field("img") String img, @Field("detailsStr") String detailsStr);

    @FormUrlEncoded
    @POST("modules/mallcar/list")
    oo0o0Oo_2<HttpResult<List<ShoppingCarEntity_copy>>> listShoppingCars(
            @Field("userId") String userId, @Field("cityId") int cityId);

    @GET("validateCode/getFromCode")
    oo0o0Oo_2<HttpResult<GetRegisterCodeEntity>> getRegisterCode();

    /**
     * This is the POST-form use of brand/list. The GET in listBrandsNearby reads BrandShopEntity,
     * while this one reads BeanZXM.
     */
    @FormUrlEncoded
    @POST("brand/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<BeanZXM>>> listBrandsByStatus(
            @Field("userId") String userId, @Field("page") int page,
            @Field("status") int status);

    @FormUrlEncoded
    @POST("bindingrevenue/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<ListBean>>> listBindingRevenue(
            @Field("userId") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("sale/list")
    oo0o0Oo_2<HttpResult<MultiPageEntity<RepairListEntity>>> listSaleRepairs(
            @Field("userId") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("/hmAPI/peersShare/checkPhone")
    oo0o0Oo_2<HttpResult<Object>> checkPeersPhone(
            @Field("phone") String phone);

    @POST("class/classList")
    oo0o0Oo_2<HttpResult<List<WikiLabelEntity>>> listWikiClasses();

    @FormUrlEncoded
    @POST("encyclopediadecoration/list")
    oo0o0Oo_2<HttpResult<List<BeanBaiKe>>> listBeanBaikeRecommend(
            @Field("typeId") int typeId, @Field("type") String type,
            @Field("recommend") int recommend, @Field("page") int page);

    @POST("brand/share")
    oo0o0Oo_2<HttpResult<Object>> shareBrand();

    /**
     * This is identical on the wire to submitRuleOrderStr.
     */
    @FormUrlEncoded
    @POST("bigOrder/ruleOrder")
    oo0o0Oo_2<HttpResult<String>> submitRuleOrderGoUp(
            @Field("userId") String userId, @Field("addressId") String addressId,
            @Field("meno") String meno, @Field("type") int type,
            @Field("payType") int payType, @Field("payToken") String payToken,
            @Field("skuIds") String skuIds, @Field("nums") String nums,
            @Field("place") String place, @Field("commissionType") int commissionType,
            @Field("goUpstairs") int goUpstairs, @Field("discountIds") String discountIds);

    /**
     * This uses the same crossed naming as addAddress (address sent as addresses, detailAddress as
     * address). addressId goes out as id.
     */
    @FormUrlEncoded
    @POST("API/updateAddress")
    oo0o0Oo_2<HttpResult<Object>> updateAddress(
            @Field("userId") String userId, @Field("id") int addressId,
            @Field("addresses") String address, @Field("phone") String phone,
            @Field("provinceId") int provinceId, @Field("cityId") int cityId,
            @Field("areaId") int areaId, @Field("address") String detailAddress,
            @Field("linkName") String linkName, @Field("linkPhone") String linkPhone,
            @Field("isDefault") int isDefault, @Field("lng") double lng,
            @Field("lat") double lat, @Field("recordAddress") String recordAddress);
}
