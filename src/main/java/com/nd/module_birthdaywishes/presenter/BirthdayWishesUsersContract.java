/*
 * Defines the presenter side (attach, detach) and the view callbacks (loading state, data, toast
 * message) for today's birthday list.
 */
package com.nd.module_birthdaywishes.presenter;

import com.nd.module_birthdaywishes.model.BirthdayWishesUsers;

/**
 * 今天过生日的人：页面与取数据的约定。
 */
public interface BirthdayWishesUsersContract {

    void attachView(BirthdayWishesUsersView view);

    void detachView();

    interface BirthdayWishesUsersView {

        void loading(boolean isLoading);

        void setData(BirthdayWishesUsers users);

        void toast(String msg);
    }
}
