/*
 * doOnNext step that, after a successful HttpResult, copies one edited profile value into the
 * locally stored user and saves that user. The constructor captures every candidate value, and
 * type selects which one is written: 1 nickname, 3 experience, 5 contact number, 6 workers type, 7
 * corporate type, 8 corporate name.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;

import io.reactivex.functions.Consumer;

import app.util3.UserDataHelper;

public final class UserInfoUpdateConsumer implements Consumer<Object> {
    public final int type;
    public final String nickName;
    public final String experience;
    public final String contactNumber;
    public final Integer typesOfWorkers;
    public final Integer corporateType;
    public final String corporateName;

    @Override
    public final void accept(Object o) {
        int i = type;
        String nickName = this.nickName;
        String exp = this.experience;
        String contact = this.contactNumber;
        Integer types = this.typesOfWorkers;
        Integer ctype = this.corporateType;
        String cname = this.corporateName;
        // A failed response returns before the stored user is read, so local data changes only
        // after the server has accepted the edit.
        if (!((HttpResult) o).isSuccess()) {
            return;
        }
        // Apply the updated field, selected by type, to the locally stored user
        final UserInfoEntity current = UserDataHelper.getCurrentUser();
        // For example, type 3 with experience "5 years" sets only the experience, and the other
        // captured values are ignored even when they are non-null.
        switch (i) {
            case 1:
                current.setNickName(nickName);
                break;
            case 3:
                current.setExperience(exp);
                break;
            case 4:
                current.setTypeStr(current.getTypeStr());
                break;
            case 5:
                current.setContactNumber(contact);
                break;
            case 6:
                current.setTypesOfWorkers(types);
                break;
            case 7:
                current.setCorporateType(ctype);
                break;
            case 8:
                current.setCorporateName(cname);
                break;
            default:
                break;
        }
        // Runs for every successful response, including types without a case, where the stored
        // user is written back with no field changed.
        UserDataHelper.saveUser(current);
    }

    /**
     * Values are stored as given; a null for the selected field is written to the user as null.
     */
    public UserInfoUpdateConsumer(int type, String nickName, String experience, String contactNumber, Integer typesOfWorkers, Integer corporateType, String corporateName) {
        this.type = type;
        this.nickName = nickName;
        this.experience = experience;
        this.contactNumber = contactNumber;
        this.typesOfWorkers = typesOfWorkers;
        this.corporateType = corporateType;
        this.corporateName = corporateName;
    }

}
