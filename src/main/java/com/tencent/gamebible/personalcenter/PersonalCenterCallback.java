/*
 * Routes request results for the personal center fragment by request id and writes them straight
 * into the fragment's views and fields. A profile result is bound to the fragment, and its icon is
 * copied into the stored login user. A counts result fills the follow and fan labels and toggles
 * the new-fans badge, and a medal count fills the post count label. A game file result rebuilds
 * the fragment's gameFiles list and the game file item row. On failure, the profile and game file
 * views fall back to a blank or add-prompt state.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetGameFileListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalNumberRsp;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfo;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

import java.util.List;

class PersonalCenterCallback extends ActivityRequestCallback {

    final PersonalCenterFragment2 host;

    PersonalCenterCallback(PersonalCenterFragment2 host, Finishable finishable) {
        super(finishable);
        this.host = host;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object result, Object ... extraInfo) {
        // Every branch checks result for null before casting, so a null result leaves all views
        // unchanged.
        switch (requestId) {
            case 107: {
                if (result != null) {
                    // The profile is bound first. The current login user's icon is then replaced
                    // with the profile's icon and saved, so the stored user carries the latest
                    // icon.
                    host.bindPersonInfo((PersonInfo) result);
                    BibleUserInfo bibleUserInfo = LoginManager.getInstance().getCurrentUser();
                    if (((PersonInfo) result).userInfo != null && bibleUserInfo != null) {
                        bibleUserInfo.userIcon = ((PersonInfo) result).userInfo.userIcon;
                    }
                    LoginManager.getInstance().saveUserInfo(bibleUserInfo);
                }
                break;
            }
            case 865:
                if (result != null) {
                    THasNewFansRsp rsp = (THasNewFansRsp)result;
                    // Counts of 10000 or more are shown in units of 万 as a float, for example
                    // 12345 becomes 1.2345万 and 10000 becomes 1.0万. The cast applies before the
                    // division, so the decimals are kept instead of being cut off by integer
                    // division.
                    if(rsp.follow_num >= 10000){
                        float x = (float) rsp.follow_num/10000;
                        host.followCountView.setText(x + "万");
                    }else {
                        host.followCountView.setText(rsp.follow_num + "");
                    }
                    // Fan count follows the same rule, for example 25000 shows as 2.5万 and 9999
                    // shows as 9999.
                    if(rsp.fans_num >= 10000){
                        float x = (float) rsp.fans_num/10000;
                        host.fansCountView.setText(x + "万");
                    }else {
                        host.fansCountView.setText(rsp.fans_num + "");
                    }

                    // The badge is visible only when one or more new fans are reported; zero hides
                    // it.
                    if(rsp.new_fans_num > 0) {
                        host.messageCountView.setVisibility(View.VISIBLE);
                    }
                    else {
                        host.messageCountView.setVisibility(View.GONE);
                    }
                }
                break;
            case 5225:
                if (result != null) {
                    TGetUserMedalNumberRsp rsp = (TGetUserMedalNumberRsp)result;

                    // A medal number of zero still shows "0". Only a negative value hides the
                    // label, and INVISIBLE keeps its layout space.
                    if (rsp.medalNumber >= 0) {
                        host.postCountView.setVisibility(View.VISIBLE);
                        host.postCountView.setText(String.valueOf(rsp.medalNumber));
                    }
                    else {
                        host.postCountView.setVisibility(View.INVISIBLE);
                    }

                }
                break;
            case 5354:
                if (result != null){
                    TGetGameFileListRsp rsp = (TGetGameFileListRsp)result;
                    List<TMyGameInfo> followGameList = rsp.follow_game_list;
                    // gameFiles is cleared on every result and rebuilt only for a non-empty list.
                    // On a null or empty list, the recycler is hidden.
                    if (followGameList != null && !followGameList.isEmpty()){
                        host.gameFiles.clear();
                        for (TMyGameInfo tMyGameInfo : followGameList) {
                            // Only games whose has_game_file equals 2 become entries, so gameFiles
                            // can be shorter than the list or even empty. Each entry pairs the
                            // game with the response's user_info.
                            if(tMyGameInfo.has_game_file == 2) {
                                MyGameFileInfo myGameFileInfo = new MyGameFileInfo();
                                myGameFileInfo.tMyGameInfo = tMyGameInfo;
                                myGameFileInfo.userInfo = rsp.user_info;
                                host.gameFiles.add(myGameFileInfo);
                            }
                        }
                        // refreshGameFiles is called even when the filter kept no entries.
                        host.refreshGameFiles();
                    }else{
                        host.gameFiles.clear();
                        host.gameFileRecycler.setVisibility(View.GONE); //GONE
                    }
                    // The row is set from gameFiles after either branch, so it matches what was
                    // kept. With entries it shows the count and the more icon and hides the add
                    // button; with none it shows only the add button.
                    if (host.gameFileItem != null) {
                        host.gameFileItem.getItemTitleNum().setText(host.gameFiles.size() + "");
                        if (host.gameFiles.size() > 0) {
                            host.gameFileItem.getItemIconMore().setVisibility(View.VISIBLE);
                            host.gameFileItem.getItemAddImageButton().setVisibility(View.GONE);
                            host.gameFileItem.getItemTitleNum().setVisibility(View.VISIBLE);
                        } else {
                            host.gameFileItem.getItemAddImageButton().setVisibility(View.VISIBLE);
                            host.gameFileItem.getItemIconMore().setVisibility(View.GONE);
                            host.gameFileItem.getItemTitleNum().setVisibility(View.GONE);
                        }
                        // The add button opens the game file list for this fragment's user, and
                        // the listener is attached whether or not the button is visible.
                        host.gameFileItem.getItemAddImageButton().setOnClickListener(new GameFileListClickListener(this));
                    }
                }
                break;
            default:break;
        }
    }

    @Override
    protected void handleError(int requestId, RequestType requestType,
                               int errorCode, String errorMsg, Object... extra) {
        // Errors are keyed by request id as well; ids not listed are ignored.
        switch(requestId){
            // For request 0, the nickname is blanked and the gender icon hidden. A "person_other"
            // event with value 2 is posted through EventCenter, and the fragment rebinds whatever
            // PersonInfo its personInfoRequest currently holds.
            case 0:
                if(host.nickNameView != null) {
                    host.nickNameView.setText("");
                }
                if (host.genderIcon != null) {
                    host.genderIcon.setVisibility(View.GONE);
                }

                EventCenter.getInstance().post("person_other", 2, new Object[0]);

                if (host.personInfoRequest != null) {
                    host.bindPersonInfo(host.personInfoRequest.getPersonInfo());
                }
                break;
            // A game file failure puts the row in the same state as an empty result: recycler
            // hidden and only the add button shown. Unlike handleResult, gameFiles and the count
            // text keep their previous values.
            case 5354:
                if (host.gameFileRecycler != null) {
                    host.gameFileRecycler.setVisibility(View.GONE); //GONE
                }

                if (host.gameFileItem != null) {
                    host.gameFileItem.getItemAddImageButton().setVisibility(View.VISIBLE);
                    host.gameFileItem.getItemIconMore().setVisibility(View.GONE);
                    host.gameFileItem.getItemTitleNum().setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }
}
