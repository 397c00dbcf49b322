/*
 * Searches for whatever the search box holds when it fires, not when it was posted.
 */
package com.tencent.gamebible.atuserlist;

class SearchRunnable implements Runnable {

    final SelectAtUserViewController controller;


    SearchRunnable(SelectAtUserViewController controller) {
        this.controller = controller;
    }


    @Override
    public void run() {
        this.controller.search(this.controller.editText.getText().toString());
    }
}
