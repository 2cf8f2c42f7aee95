/*
 * Drives the shopping-cart screen: each request method issues one ApiClient call, composes it with
 * IoSchedulerTransformer, registers the subscription through addDisposable and routes the
 * ApiObserver failure, API-error and success callbacks to CartView. loadShoppingCart does most of
 * the work, turning each server cart entry's flat or nested goods structures into MallCarBean
 * lists on a ShoppingCarEntity before handing the whole list to the view. The only state shared
 * between calls is pendingRequests, which loadShoppingCart counts up per call and down per
 * completion. Transport failures in the other three methods go to the inherited handleError, and
 * their API errors reach the view as the error code alone.
 */
package app.mall;

import app.toast.Logger2;

import android.content.Context;
import android.support.v4.media.CommonHelpers;


import app.net.ApiClient;
import app.net.ApiObserver;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity_copy;

import java.util.ArrayList;
import java.util.List;

import app.toast.AppHelpers;

/**
 * @Description: 购物车的逻辑实现
 */
public class CartPresenter extends BasePresenter<CartView> {

    /**
     * Count of outstanding cart loads. The failure and API-error paths of loadShoppingCart
     * decrement it and call hideLoading2 only when it reaches exactly zero; the success path
     * decrements it as well. Each call to loadShoppingCart increments it.
     */
    private int pendingRequests;

    public CartPresenter(Context mContext, CartView mRootView) {
        super(mContext, mRootView);
    }


    /**
     * Requests the goods group for goodsList and agencyId and maps the response through
     * GoodsToGroupMapper.INSTANCE. The caller's position is passed back unchanged with the result,
     * so the view can tie the data to the position that asked for it.
     */
    public void loadGoodsGroup(String goodsList, int agencyId, final int position) {
        addDisposable(ApiClient.getApiService().getGoodsGroup(
                goodsList,
                agencyId)
                .map(GoodsToGroupMapper.INSTANCE)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<GoodsGroupEntity>() {

                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorCode, String message) {
                        // Only the error code is forwarded; the server message is not passed on.
                        view.showError(errorCode);
                    }

                    @Override
                    public void onSuccess(GoodsGroupEntity data) {
                        // A successful response whose data is null is reported through showError
                        // instead of reaching showGoodsGroup.
                        if (data == null) {
                            view.showError("data is empty");
                        } else {
                            view.showGoodsGroup(data, position);
                        }
                    }
                }));
    }

    /**
     * 删除购物车的商品
     */
    public void deleteCartItem(String carId, String id) {
        // Deletes one cart line on the server. No presenter state changes, so the view learns the
        // outcome only through showSuccess, showMessage or handleError.
        addDisposable(ApiClient.getApiService().deleteCartGoods(carId, id)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {

                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorCode, String message) {
                        view.showMessage(errorCode);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.showSuccess();
                    }
                }));

    }

    /**
     * 获取列表数据
     */
    public void loadShoppingCart(String userid, int cityId) {
        // Counted before subscribing, so even a callback that runs during subscribeWith finds this
        // call already included when it decrements.
        pendingRequests++;
        addDisposable(ApiClient.getApiService().getShoppingCart(userid, cityId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<List<ShoppingCarEntity_copy>>() {

                    @Override
                    public void onFailure(Throwable e) {
                        // Transport failure: logs the exception message and shows a fixed toast.
                        Logger2.logWarn(CommonHelpers.newBuilder("获取购物车异常>>>").append(e.getMessage()).toString());
                        AppHelpers.showToast("获取购物车异常");

                        // This call's count is released first. Example: with two loads in flight
                        // the count goes from 2 to 1 and hideLoading2 is skipped. It runs only
                        // once a later failure or API error brings the count to 0 while a view is
                        // attached.
                        pendingRequests--;
                        if (pendingRequests == 0 && view != null) {
                            view.hideLoading2();
                        }
                    }

                    @Override
                    public void onApiError(String errorCode, String message) {
                        // Logs the city id together with the error code, and the toast shows the
                        // error code itself; message is unused.
                        Logger2.logWarn(CommonHelpers.newBuilder("cityId>>>").append(cityId).append("获取购物车失败>>>").append(errorCode).toString());
                        AppHelpers.showToast(errorCode);

                        pendingRequests--;
                        if (pendingRequests == 0 && view != null) {
                            view.hideLoading2();
                        }
                    }

                    @Override
                    public void onSuccess(List<ShoppingCarEntity_copy> list) {
                        // The count is released before the view check, so a detached view still
                        // brings it down; with no view the list is not converted at all.
                        pendingRequests--;
                        if (view != null) {
                            // Exactly one ShoppingCarEntity is added per server entry, in response
                            // order, so the list given to showCartList has the same size and order
                            // as the response.
                            ArrayList<ShoppingCarEntity> arrayList = new ArrayList<>();
                            for (int k = 0; k < list.size(); k++) {
                                ShoppingCarEntity carEntity = new ShoppingCarEntity();
                                ShoppingCarEntity_copy entitiesBean = list.get(k);
                                //购物车明细
                                List<ShoppingCarEntity_copy.MallCarEntitiesBean> mallCarList = entitiesBean.getMallCarEntities();
                                // Address, area, city, phone and user fields are copied across
                                // from the server entry unchanged.
                                carEntity.setAreaId(entitiesBean.getAreaId());
                                carEntity.setUserName(entitiesBean.getAddresses());
                                carEntity.setAreaName(entitiesBean.getAreaName());
                                carEntity.setAddress(entitiesBean.getAddress());
                                carEntity.setId(entitiesBean.getId());
                                carEntity.setCity(entitiesBean.getCityName());
                                carEntity.setCityId(entitiesBean.getCityId());
                                carEntity.setUserName(entitiesBean.getAddresses());
                                carEntity.setProvinceName(entitiesBean.getProvinceName());
                                carEntity.setPhone(entitiesBean.getPhone());
                                //购物车用户id
                                carEntity.setUserId(entitiesBean.getUserId());
                                //购物车信息
                                ArrayList<MallCarBean> mallCarBeans = new ArrayList<>();
                                //判断有没有购物车
                                if (mallCarList != null) {
                                    // Every MallCarEntity of this server entry appends to the same
                                    // mallCarBeans list, so the entity ends up with one flat list
                                    // in entry order. setMallCarList is called only when a bean is
                                    // added, so an entry that yields no bean keeps
                                    // ShoppingCarEntity's default.
                                    for (int i = 0; i < mallCarList.size(); i++) {
                                        ShoppingCarEntity_copy.MallCarEntitiesBean mallCarBean = mallCarList.get(i);
                                        //判断走二级购物车
                                        List<List<ShoppingCarEntity_copy.MallCarEntitiesBean.Car2EntityListBean>> nestedGroups = mallCarBean.getCar2EntityList();
                                        //获取mall二级购物车
                                        List<MallCarBean.CarGoodsBean> flatGoods = mallCarBean.getMallCar2EntityList();
                                        /**
                                         * 走一般的购物车
                                         */
                                        if (nestedGroups == null && mallCarBean.getType() != 5) {
                                            // Plain branch, taken when there is no nested group
                                            // list and type is not 5: exactly one bean per cart
                                            // entry, carrying the flat goods list as it is, null
                                            // included.
                                            MallCarBean CarBean = new MallCarBean();
                                            CarBean.setAgencyId(mallCarBean.getAgencyId());
                                            CarBean.setAddressId(mallCarBean.getAddressid());
                                            CarBean.setCityId(mallCarBean.getCityid());
                                            CarBean.setGroupId(mallCarBean.getGroupid());
                                            CarBean.setGroupName(mallCarBean.getGroupName());
                                            CarBean.setId(mallCarBean.getId());
                                            CarBean.setPlace(mallCarBean.getPlace());
                                            CarBean.setPrice(mallCarBean.getPrice());
                                            CarBean.setProcess(mallCarBean.getProcess());
                                            CarBean.setType(mallCarBean.getType());
                                            CarBean.setpCategoryId(mallCarBean.getPCategoryId());
                                            CarBean.setGoodsList(flatGoods);
                                            // sameOrder joins agency, address, category and
                                            // process with underscores. For example, agencyId 12,
                                            // addressid 3, pCategoryId 7 and process 1 give
                                            // "12_3_7_1", so beans agreeing on all four values
                                            // share a key.
                                            CarBean.setSameOrder(mallCarBean.getAgencyId() + "_" + mallCarBean.getAddressid() + "_" + mallCarBean.getPCategoryId() + "_" + mallCarBean.getProcess());
                                            mallCarBeans.add(CarBean);
                                            carEntity.setMallCarList(mallCarBeans);
                                        } else if (nestedGroups == null && mallCarBean.getType() == 5) {
                                            // A null or empty flat list adds no bean for this
                                            // entry.
                                            if (flatGoods != null && flatGoods.size() > 0) {
                                                for (int n = 0; n < flatGoods.size(); n++) {
                                                    MallCarBean CarBean = new MallCarBean();
                                                    ArrayList<MallCarBean.CarGoodsBean> singleGoodsList = new ArrayList<>();
                                                    MallCarBean.CarGoodsBean goods = flatGoods.get(n);
                                                    singleGoodsList.add(goods);
                                                    CarBean.setAgencyId(mallCarBean.getAgencyId());
                                                    // Of the three branches, only this one copies
                                                    // agencyName onto the bean.
                                                    CarBean.setAgencyName(mallCarBean.getAgencyName());
                                                    CarBean.setAddressId(mallCarBean.getAddressid());
                                                    CarBean.setCityId(mallCarBean.getCityid());
                                                    CarBean.setGroupId(mallCarBean.getGroupid());
                                                    CarBean.setGroupName(mallCarBean.getGroupName());
                                                    CarBean.setId(mallCarBean.getId());
                                                    CarBean.setPlace(mallCarBean.getPlace());
                                                    CarBean.setPrice(mallCarBean.getPrice());
                                                    CarBean.setProcess(mallCarBean.getProcess());
                                                    CarBean.setType(mallCarBean.getType());
                                                    CarBean.setpCategoryId(mallCarBean.getPCategoryId());
                                                    CarBean.setGoodsList(singleGoodsList);
                                                    CarBean.setSameOrder(mallCarBean.getAgencyId() + "_" + mallCarBean.getAddressid() + "_" + mallCarBean.getPCategoryId() + "_" + mallCarBean.getProcess());
                                                    mallCarBeans.add(CarBean);
                                                }
                                                carEntity.setMallCarList(mallCarBeans);
                                            }
                                        }
                                        //组装数据
                                        if (nestedGroups != null) {
                                            for (int k1 = 0; k1 < nestedGroups.size(); k1++) {
                                                List<ShoppingCarEntity_copy.MallCarEntitiesBean.Car2EntityListBean> groupEntitiesBeans = nestedGroups.get(k1);
                                                //再次判断
                                                if (groupEntitiesBeans != null) {
                                                    for (int j = 0; j < groupEntitiesBeans.size(); j++) {
                                                        ShoppingCarEntity_copy.MallCarEntitiesBean.Car2EntityListBean car2EntityListBean = groupEntitiesBeans.get(j);
                                                        // Each surviving group entry becomes one bean.
                                                        if (car2EntityListBean != null) {
                                                            //在此获取购物车二级结构中的商品信息
                                                            List<ShoppingCarEntity_copy.MallCarEntitiesBean.Car2EntityListBean.ListBean> sourceGoods = car2EntityListBean.getList();
                                                            //判断商品中有没有商品
                                                            if (sourceGoods != null) {
                                                                //重新封装数据
                                                                ArrayList<MallCarBean.CarGoodsList> carGoodsLists = new ArrayList<>();
                                                                // The bean's car2EntityList holds exactly one
                                                                // CarGoodsList, carrying this entry's area name and
                                                                // its converted goods.
                                                                MallCarBean.CarGoodsList carGoodsList = new MallCarBean.CarGoodsList();
                                                                carGoodsList.setAreaName(car2EntityListBean.getAreaName());
                                                                //把所有的商品放到一个集合中
                                                                MallCarBean CarBean = new MallCarBean();
                                                                CarBean.setAgencyId(mallCarBean.getAgencyId());
                                                                CarBean.setAddressId(mallCarBean.getAddressid());
                                                                CarBean.setCityId(mallCarBean.getCityid());
                                                                CarBean.setGroupId(mallCarBean.getGroupid());
                                                                CarBean.setGroupName(mallCarBean.getGroupName());
                                                                CarBean.setId(mallCarBean.getId());
                                                                CarBean.setPlace(mallCarBean.getPlace());
                                                                CarBean.setPrice(mallCarBean.getPrice());
                                                                CarBean.setProcess(mallCarBean.getProcess());
                                                                // Of the three branches, only this one copies
                                                                // earnestMoney.
                                                                CarBean.setEarnestMoney(mallCarBean.getEarnestMoney());
                                                                CarBean.setType(mallCarBean.getType());
                                                                CarBean.setpCategoryId(mallCarBean.getPCategoryId());
                                                                // The flat goods list is kept on the bean alongside
                                                                // the nested one.
                                                                CarBean.setGoodsList(flatGoods);
                                                                CarBean.setSameOrder(mallCarBean.getAgencyId() + "_" + mallCarBean.getAddressid() + "_" + mallCarBean.getPCategoryId() + "_" + mallCarBean.getProcess());
                                                                ArrayList<MallCarBean.CarGoodsBean> convertedGoods = new ArrayList<>();
                                                                // Example: an entry whose goods are [A, null, B]
                                                                // ends with a CarGoodsList of two converted goods, A
                                                                // then B, in source order.
                                                                for (int l = 0; l < sourceGoods.size(); l++) {
                                                                    ShoppingCarEntity_copy.MallCarEntitiesBean.Car2EntityListBean.ListBean sourceItem = sourceGoods.get(l);
                                                                    // Null goods entries are dropped, so convertedGoods
                                                                    // can be shorter than sourceGoods or empty. An empty list
                                                                    // still produces a bean.
                                                                    MallCarBean.CarGoodsBean result = new MallCarBean.CarGoodsBean();
                                                                    if (sourceItem != null) {
                                                                        /** 商品数量 **/
                                                                        result.setBuyNum(sourceItem.getBuynum());
                                                                        /** 商品金额 **/
                                                                        result.setPrice(sourceItem.getPrice());
                                                                        /** 购物车id **/
                                                                        result.setCarId(sourceItem.getCarid());
                                                                        /** 商品id **/
                                                                        result.setGoodsId(sourceItem.getGoodsid());
                                                                        /** 商品图片 **/
                                                                        result.setGoodsImage(sourceItem.getGoodsImage());
                                                                        /** 商品名称 **/
                                                                        result.setGoodsName(sourceItem.getGoodsName());
                                                                        /** id **/
                                                                        result.setId(sourceItem.getId());
                                                                        /** 旧价格 **/
                                                                        result.setOldPrice(sourceItem.getOldPrice());
                                                                        /** skuId **/
                                                                        result.setSkuId(sourceItem.getSkuId());
                                                                        /** skuName **/
                                                                        result.setSkuName(sourceItem.getSkuName());
                                                                        /** 库存 **/
                                                                        result.setStock(sourceItem.getStock());
                                                                        /** 总价钱 **/
                                                                        result.setTotalPrices(sourceItem.getTotalPrices());
                                                                        /** 积分 **/
                                                                        result.setPoint(sourceItem.getPoint());
                                                                        CarBean.setpCategoryId(mallCarBean.getPCategoryId());
                                                                        /** 商品单位 **/
                                                                        result.setUnit(sourceItem.getUnit());
                                                                        convertedGoods.add(result);
                                                                    }
                                                                }
                                                                carGoodsList.setList(convertedGoods);
                                                                carGoodsLists.add(carGoodsList);
                                                                CarBean.setCar2EntityList(carGoodsLists);
                                                                // Two group entries under one cart entry give two
                                                                // beans with identical header fields and sameOrder,
                                                                // each with its own area goods.
                                                                mallCarBeans.add(CarBean);
                                                                carEntity.setMallCarList(mallCarBeans);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The entity is added even when no bean was produced for it.
                                arrayList.add(carEntity);
                            }
                            // After the list is shown, both loading indicators are hidden here
                            // without consulting pendingRequests.
                            view.showCartList(arrayList);
                            view.hideLoading();
                            view.hideLoading2();
                        }
                    }
                }));
    }

    /**
     * Sends a cart line change: the line (car2Id), its sku, the quantity and the place.
     */
    public void updateCartItem(int type, String id, String goodsId, String skuId) {
        // Sends type, id, goodsId and skuId to updateMallCar. API errors go to showSaveError with
        // the code only, and transport failures go to handleError.
        addDisposable(ApiClient.getApiService().updateMallCar(
                type,
                id,
                goodsId,
                skuId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {

                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String errorCode, String message) {
                        view.showSaveError(errorCode);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Select-all is set from whether id was non-null: a null id clears it and
                        // any other id sets it.
                        view.setSelectAll(id != null);
                    }
                }));
    }

}
