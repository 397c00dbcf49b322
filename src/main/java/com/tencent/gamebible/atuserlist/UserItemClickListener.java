/*
 * Returns the tapped user to the activity that launched the picker. The user is stored under
 * "userinfo", the result is set to RESULT_OK and the host finishes. getSelectedUser reads the same
 * key back.
 */
package com.tencent.gamebible.atuserlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamebible.global.bean.SimpleUserInfo;

class UserItemClickListener implements AdapterView.OnItemClickListener {

    final SelectAtUserViewController controller;


    UserItemClickListener(SelectAtUserViewController controller) {
        this.controller = controller;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SimpleUserInfo userInfo =
                this.controller.adapter.getItem(position);

        Intent resultData = new Intent();
        resultData.putExtra("userinfo", userInfo);

        this.controller.getHostActivity().setResult(Activity.RESULT_OK,
                resultData);
        this.controller.getHostActivity().finish();
    }
}
