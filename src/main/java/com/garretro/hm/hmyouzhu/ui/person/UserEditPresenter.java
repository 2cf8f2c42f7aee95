/*
 * Carries out the account-editing requests for a UserEditView: nickname, password, code checks,
 * login, phone change, verify-code sending, profile fields and avatar upload. Each method builds
 * one request from ApiClient, runs it through the shared IoSchedulerTransformer, registers the
 * subscription with addDisposable, and maps the ApiObserver callbacks to a matching pair of view
 * methods, with transport failures sent to handleError. Some chains add a doOnNext step that
 * updates the locally stored user before the view is told. The only state kept between calls is
 * fromCode: loadFromCode fills it and login sends it, so loadFromCode must finish first for login
 * to include it.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.Logger2;

import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.GetRegisterCodeEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.LoginResultEntity;

import java.io.File;
import java.util.List;

import app.net.ApiClient;
import app.net.ApiObserver;

import io.reactivex.functions.Function;

import app.ui.listeners.ActionConsumer;

import action.ConsumerDispatcher;

import app.toast.GsonHolder;

import app.util.AppUtils;
import app.util3.MarketCache;
import app.util3.UserDataHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserEditPresenter extends BasePresenter<UserEditView> {
    /**
     * Registration code fetched by loadFromCode. It stays null until that request succeeds, and
     * login sends whatever value it holds at call time.
     */
    private String fromCode = null;

    public UserEditPresenter(Context context, UserEditView view) {
        super(context, view);
    }
    /**
     * Sends the new nickname through resetPhone with the given updateType. The ConsumerDispatcher
     * step runs on each response before the scheduler transform and before the view hears
     * onNickNameUpdated.
     */
    public void updateNickName(String userId, String token,final String nick, final String updateType) {
        addDisposable(ApiClient.getApiService().resetPhone(userId, token, nick, updateType)
                .doOnNext(new ConsumerDispatcher(nick, 5))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        view.showNickNameError(code);
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        view.onNickNameUpdated();
                    }
                }));
    }


    public void resetPassword(String phone, String verifyCode, String password) {
        // A null verifyCode selects setLoginPassword, which sends no code; any other value goes to
        // updateLoginPassword along with the code. Both branches report through showUpdateError
        // and onUpdateSuccess, and only their doOnNext step differs.
        addDisposable(
                (verifyCode == null ? ApiClient.getApiService().setLoginPassword(phone, password)
                        .doOnNext(UserInfoRefreshConsumer.INSTANCE)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String code, String message) {
                                view.showUpdateError(code);
                            }

                            @Override
                            public void onSuccess(Object entity) {
                                view.onUpdateSuccess();
                            }
                        })
                        : ApiClient.getApiService().updateLoginPassword(phone, verifyCode, password)
                        .doOnNext(UserInfoResultConsumer.SUCCESS_HANDLER)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String code, String message) {
                                view.showUpdateError(code);
                            }

                            @Override
                            public void onSuccess(Object entity) {
                                view.onUpdateSuccess();
                            }
                        }))
        );
    }

    /**
     * Only checks the code on the server. Success is reported as onPasswordChanged and errors as
     * showPasswordError.
     */
    public void checkVerifyCode(String phone, String verifyCode) {
        addDisposable(ApiClient.getApiService().checkVerifyCode(phone, verifyCode)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        view.showPasswordError(code);
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        view.onPasswordChanged();
                    }
                })
        );
    }

    /**
     * Fetches the registration code into fromCode. API errors are dropped silently, which leaves
     * fromCode as it was.
     */
    public void loadFromCode() {
        addDisposable(ApiClient.getApiService().getRegisterCode()
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<GetRegisterCodeEntity>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onSuccess(GetRegisterCodeEntity getRegisterCodeEntity) {
                        // Overwrites any earlier value, so a later call replaces the code that
                        // login will send.
                        fromCode = getRegisterCodeEntity.getFromCode();
                    }

                    @Override
                    public void onApiError(String code, String message) {
                    }
                })
        );
    }

    /**
     * Posts the address id and current type through sendOpinion and reports the outcome through
     * the save pair of view methods.
     */
    public void saveProfile(String userId, String token,final String addressID, final String currentType) {
        addDisposable(ApiClient.getApiService().sendOpinion(userId, token, addressID, currentType)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        view.showSaveError(code);
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        view.onSaveSuccess();
                    }
                })
        );
    }

    /**
     * Logs in with the phone, code and platform details, plus the stored registration id and the
     * current fromCode. The three arguments between those two are always sent as null.
     */
    public void login(String source, String phone, String verifyCode, int loginRegisterType,
                      String unionid, int platformType, String nickName, Integer workerType, Integer type) {
        addDisposable(
                ApiClient.getApiService().login(source, phone, verifyCode, loginRegisterType, unionid, platformType,
                        MarketCache.getRegistrationId(), null, null, null, fromCode)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<LoginResultEntity>() {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String code, String message) {
                                view.showLoginError(code);
                            }

                            @Override
                            public void onSuccess(LoginResultEntity entity) {
                                // The whole response is serialized to JSON for the debug log, then
                                // saved, so the view is told of success only after UserDataHelper
                                // holds the new login.
                                Logger2.logDebug(android.support.v4.media.CommonHelpers.newBuilder("登录信息>>>")
                                        .append(GsonHolder.getGson().toJson(entity)).toString());
                                UserDataHelper.saveLoginResult(entity);
                                view.onLoginSuccess();
                            }
                        }));
    }

    /**
     * Sends the phone, its code and newPhone for verification and reports through the verify pair
     * of view methods.
     */
    public void verifyPhone(String phone, String code, String newPhone) {
        addDisposable(
                ApiClient.getApiService().verifyPhone(phone, code, newPhone)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String code, String message) {
                                view.showVerifyError(code);
                            }

                            @Override
                            public void onSuccess(Object entity) {
                                view.onVerifySuccess();
                            }
                        })
        );
    }

    public void sendVerifyCode(String phone) {
        // Requests a code for the phone, always with 2 as the second argument. The view hears
        // onCodeSent or showCodeError.
        addDisposable(ApiClient.getApiService().sendVerifyCode(phone, 2)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        view.showCodeError(code);
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        view.onCodeSent();
                    }
                })
        );
    }

    public void uploadFile(final String token, File file) {
        // Builds the multipart body: the helper logs the file size and starts a form-type builder,
        // then the file is added under the field name "file".
        List parts = AppUtils.addFilePart(file,
                android.support.v4.media.MiscHelpers.logSizeAndStartMultipart(file,
                        android.support.v4.media.CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM),
                "file", RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Chains two requests with flatMap. The upload's result feeds updateProfileInfo, so the
        // profile update starts only after the upload returns, and an error in either request ends
        // the chain in the observer. Success is always reported as onUploadSuccess(2).
        addDisposable((io.reactivex.disposables.Disposable) ApiClient.getApiService().uploadFile(parts)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        HttpResult result = (HttpResult) o;
                        // The upload result carries the stored image's address
                        return ApiClient.getApiService().updateProfileInfo(token, (String) result.getData(), null, null, null, null, null, null ,null);
                    }
                })
                .doOnNext(new ActionConsumer(file, 6))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String code, String message) {
                        view.showUploadError(code);
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        view.onUploadSuccess(2);
                    }
                })
        );
    }

    public void updateProfile(String token, String avatar, final String nickName,
                              final String experience, final String types, final String contactNumber,
                              final Integer typesOfWorkers, final Integer corporateType,
                              final String corporateName, final int requestCode) {
        // Sends the text and type fields with null in the second argument, the slot that
        // uploadFile fills with the upload result. On success, UserInfoUpdateConsumer copies the
        // field selected by requestCode into the stored user, and the same requestCode is passed
        // to onUploadSuccess so the view knows which field changed.
        addDisposable(
                ApiClient.getApiService().updateProfileInfo(token, null, nickName, experience,
                        types, contactNumber, typesOfWorkers, corporateType, corporateName)
                        .doOnNext(new UserInfoUpdateConsumer(requestCode, nickName, experience, contactNumber, typesOfWorkers, corporateType, corporateName))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable e) {
                                handleError(e);
                            }

                            @Override
                            public void onApiError(String code, String message) {
                                view.showUploadError(code);
                            }

                            @Override
                            public void onSuccess(Object entity) {
                                view.onUploadSuccess(requestCode);
                            }
                        })
        );
    }
}
