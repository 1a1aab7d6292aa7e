/*
 * Builds request URLs for the birthday wishes service and sends them, with one static method per
 * call. Each method starts from the base URL that BirthdayWishesBaseUrl.INSTANCE holds at the
 * moment of the call. It appends a path and any query parameters, then asks ResourceFactory for a
 * configured ClientResource. The response is mapped to a model class through get or post. Errors
 * reach the caller as ResourceException, since nothing here catches them, so the base URL must be
 * configured before the first call.
 */
package com.nd.module_birthdaywishes.sdk.http;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nd.module_birthdaywishes.model.BirthdayWishesBless;
import com.nd.module_birthdaywishes.model.BirthdayWishesBlessInfo;
import com.nd.module_birthdaywishes.model.BirthdayWishesBlessLogs;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprise;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurpriseTask;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurpriseType;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprises;
import com.nd.module_birthdaywishes.model.BirthdayWishesUsers;
import com.nd.module_birthdaywishes.model.ResultGetSurpriseSenders;
import com.nd.module_birthdaywishes.model.ResultGetSurpriseStats;
import com.nd.smartcan.core.restful.ResourceException;

public final class BirthdayWishesApi {
    /**
     * 赠送祝福
     *
     * @param birthday_user_id 送祝福的对象
     * @return BirthdayWishesBless
     * @throws ResourceException
     */
    public static BirthdayWishesBless postBless(String birthday_user_id) throws ResourceException {
        // Posts with no body; the user id is put into the path as given through %1$s, so an id of
        // "u1" yields base + "/birthday_users/u1/actions/bless".
        return ResourceFactory.newResource(new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl()).append(String.format("/birthday_users/%1$s/actions/bless", birthday_user_id))).post(BirthdayWishesBless.class);
    }

    /**
     * 获取赠送祝福列表
     *
     * @param birthday_user_id 送祝福的对象
     * @return BirthdayWishesBlessLogs
     * @throws ResourceException
     */
    public static BirthdayWishesBlessLogs getBlessLogs(String birthday_user_id, int bless_year, int offset, int limit) throws ResourceException {
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl());
        String path = String.format("/birthday_users/%1$s/bless_logs", birthday_user_id);
        url.append(path);

        // Offset and limit are always sent, under the $-prefixed keys; with offset 0 and limit 20
        // the query reads ?$offset=0&$limit=20.
        url.append("?").append("$offset").append("=").append(offset);
        url.append("&").append("$limit").append("=").append(limit);

        // A year of zero or below leaves the bless_year filter off, so callers pass 0 to mean no
        // year.
        if (bless_year > 0) {
            url.append("&").append("bless_year").append("=").append(bless_year);
        }

        return ResourceFactory.newResource(url).get(BirthdayWishesBlessLogs.class);
    }

    /**
     * 送惊喜
     *
     * @param surprise
     * @return BirthdayWishesSurprise
     * @throws ResourceException
     */
    public static BirthdayWishesSurprise postSurprise(BirthdayWishesSurprise surprise) throws ResourceException {
        // The surprise object is sent as the POST body and the response is read back into a
        // BirthdayWishesSurprise.
        return ResourceFactory.newResource(new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl() + "/surprises")).post(surprise, BirthdayWishesSurprise.class);
    }

    /**
     * 获取惊喜任务
     *
     * @param birthday_user_id 获取惊喜的人
     * @param year             要获取哪一年的惊喜任务，不填写默认获取当年的惊喜任务
     * @return BirthdayWishesSurpriseTask
     * @throws ResourceException
     */
    public static BirthdayWishesSurpriseTask getSurpriseTask(String birthday_user_id, int year, String birthday) throws ResourceException {
        // replaceAll swaps the placeholder for the user id; the path already ends in ? so the
        // parameters below are appended directly after it.
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl() + "/birthday_users/_birthday_user_id_/surprise_task?".replaceAll("_birthday_user_id_", birthday_user_id));
        // year is added only when positive, as the first parameter, and birthday follows behind &
        // when it is neither null nor empty.
        if (year > 0)
            url.append("year=" + year);

        if (!TextUtils.isEmpty(birthday)) {
            url.append("&birthday=" + birthday);
        }

        return ResourceFactory.newResource(url).get(BirthdayWishesSurpriseTask.class);
    }

    /**
     * 收到的所有惊喜
     *
     * @param type, 筛选条件,惊喜类型(placed=寄语,cake=蛋糕,cake_purchase=购买蛋糕)，不填默认为all
     * @param year, 筛选条件，惊喜年度
     * @param receive_uid,筛选条件，uid,只显示该用户;   不填写则为all
     * @param send_uid,筛选条件，uid,只显示具体哪个人送的祝福;  不填写则为all
     * @param offset,分页参数，从offset的下一条数据开始算，offset必须不为负数
     * @param limit,分页参数，返回多少条数据
     * @return
     * @throws ResourceException
     */
    public static BirthdayWishesSurprises getReceivedSurprises(String type, String year, String receive_uid, String send_uid, String offset, String limit) throws ResourceException {
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl());
        // The path ends with ? so the filters can follow; TextUtils.isEmpty treats null and ""
        // alike, so either one skips a filter.
        String path = "/surprises/received?";

        url.append(path);
        if (!TextUtils.isEmpty(type)) {
            url.append("type=").append(type);
        }
        if (!TextUtils.isEmpty(year)) {
            url.append("&year=").append(year);
        }
        if (!TextUtils.isEmpty(receive_uid)) {
            url.append("&receive_uid=").append(receive_uid);
        }
        if (!TextUtils.isEmpty(send_uid)) {
            url.append("&send_uid=").append(send_uid);
        }

        if (!TextUtils.isEmpty(offset)) {
            // Here offset and limit are optional strings, unlike getBlessLogs, which always sends
            // them as ints.
            url.append("&$offset=").append(offset);
        }

        if (!TextUtils.isEmpty(limit)) {
            url.append("&$limit=").append(limit);
        }

        String requestUrl = url.toString();
        // The URL ends in ? only when no filter was appended; that mark is then removed, so
        // all-empty input requests plain base + "/surprises/received".
        if (requestUrl.endsWith("?")) {
            requestUrl = requestUrl.replace("?", "");
        }

        return ResourceFactory.newResource(requestUrl).get(BirthdayWishesSurprises.class);
    }

    /**
     * 获取生日用户名单
     *
     * @return
     * @throws ResourceException
     */
    public static BirthdayWishesUsers getBirthdayUsers() throws ResourceException {
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl());
        url.append("/birthday_users");
        return ResourceFactory.newResource(url).get(BirthdayWishesUsers.class);
    }

    /**
     * 获取寄语惊喜的用户
     * 请求：GET /{version}/surprises/senders
     * <p>
     * 请求参数
     * 参数	位置	类型	必填	说明
     * type	router参数	string	false	默认全部，筛选条件,惊喜类型(placed=寄语,cake=蛋糕,cake_purchase=购买蛋糕)，不填默认为all
     * offset	router参数	int	true	分页参数，从offset的下一条数据开始算，offset必须不为负数
     * limit	router参数	int	true	分页参数，返回多少条数据
     * year	router参数	int	false	筛选条件，惊喜年度
     *
     * @param type        惊喜类型
     * @param offset      从offset的下一条数据开始算，offset必须不为负数
     * @param limit       分页参数，返回多少条数据
     * @param year        筛选条件，惊喜年度
     * @return
     * @throws ResourceException
     */
    public static ResultGetSurpriseSenders getSurpriseSenders(BirthdayWishesSurpriseType type,
                                                              int offset, int limit, String year) throws ResourceException {
        // Unlike the received and sent lists, this call uses offset and limit keys without $, and
        // it always sends both.
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl() + "/surprises/senders?");
        if (type != null) {
            // The type goes into the query through its string form; a null type leaves it out.
            url.append("type=" + type);
        }
        url.append("&offset=" + offset)
                .append("&limit=" + limit);
        if (!TextUtils.isEmpty(year)) {
            url.append("&year=" + year);
        }
        return ResourceFactory.newResource(url).get(ResultGetSurpriseSenders.class);
    }

    /**
     * 获取祝福信息
     *
     * @param uid 用户id
     * @return BirthdayWishesBlessInfo
     * @throws ResourceException
     */
    public static BirthdayWishesBlessInfo getBlessInfo(String uid) throws ResourceException {
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl());
        // The uid goes into the path as given, for example "u1" gives base +
        // "/birthday_users/u1/bless_info".
        String path = String.format("/birthday_users/%1$s/bless_info", uid);
        url.append(path);
        return ResourceFactory.newResource(url).get(BirthdayWishesBlessInfo.class);
    }


    /**
     * 发出的所有惊喜
     *
     * @return BirthdayWishesSurprises
     * @throws ResourceException
     */
    public static BirthdayWishesSurprises getSentSurprises(String type, String bless_year, String receive_year, String receive_uid, String offset, String limit) throws ResourceException {
        // Built the same way as getReceivedSurprises, but it filters by bless_year and
        // receive_year instead of year and send_uid.
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl());
        String path = "/surprises/sent?";

        url.append(path);
        if (!TextUtils.isEmpty(type)) {
            url.append("type=").append(type);
        }
        if (!TextUtils.isEmpty(bless_year)) {
            url.append("&bless_year=").append(bless_year);
        }
        if (!TextUtils.isEmpty(receive_year)) {
            url.append("&receive_year=").append(receive_year);
        }
        if (!TextUtils.isEmpty(receive_uid)) {
            url.append("&receive_uid=").append(receive_uid);
        }

        if (!TextUtils.isEmpty(offset)) {
            url.append("&$offset=").append(offset);
        }

        if (!TextUtils.isEmpty(limit)) {
            url.append("&$limit=").append(limit);
        }

        String requestUrl = url.toString();
        // As in getReceivedSurprises, a trailing ? means no filter was added, and the mark is
        // dropped to leave base + "/surprises/sent".
        if (requestUrl.endsWith("?")) {
            requestUrl = requestUrl.replace("?", "");
        }

        return ResourceFactory.newResource(requestUrl).get(BirthdayWishesSurprises.class);
    }

    /**
     * 获取惊喜数据统计
     * 请求：GET /{version}/surprises/stats
     *
     * @param year 惊喜年度，可为空
     * @return
     * @throws ResourceException
     */
    public static ResultGetSurpriseStats getSurpriseStats(@Nullable String year)
            throws ResourceException {
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl() + "/surprises/stats");
        // With no year the request carries no query string at all, so the ? is added only together
        // with the year.
        if (!TextUtils.isEmpty(year)) {
            url.append("?year=" + year);
        }
        return ResourceFactory.newResource(url).get(ResultGetSurpriseStats.class);
    }

    /**
     * 获取用户（根据日期获取用户)
     * 获取指定日期的所有使用本系统的人名单，日期为空时返回null
     * 请求：GET /{version}/birthday_users
     * 参数	        位置	类型	必填	说明
     * date	        router参数	date	false	YYYY-mm-dd
     * 响应 Result<Users>
     *
     * @param date
     * @return
     * @throws ResourceException
     */
    public static BirthdayWishesUsers getUsersByDate(String date)
            throws ResourceException {
        // An empty or null date returns null without sending any request, so callers must handle a
        // null result as well as ResourceException.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        StringBuffer url = new StringBuffer(BirthdayWishesBaseUrl.INSTANCE.getBaseUrl());
        url.append("/birthday_users")
                .append("?date=" + date);
        return ResourceFactory.newResource(url).get(BirthdayWishesUsers.class);
    }
}
