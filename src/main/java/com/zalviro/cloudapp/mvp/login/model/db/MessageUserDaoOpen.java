/*
 * Static helpers over the greenDAO session, which is fetched from the FutureApplication singleton
 * on every call, for three tables: message-user rows keyed by a code/receiveCode pair, session
 * rows keyed by the two codes joined into one string, and mail-list rows looked up by FriendId.
 * The class holds no state of its own. insert is the main path. It first copies avatar headers
 * from the mail list onto the incoming message, then either creates or updates the pair's
 * message-user row, raising its unread counter, and finally appends a session row. The reset
 * methods zero that counter, and deleteMessageUser removes the pair's session rows along with its
 * row.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.MailListTableDao;
import com.zalviro.cloudapp.dao.MessageUserTableDao;
import com.zalviro.cloudapp.dao.SessionTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.MailListTable;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.mvp.login.model.table.SessionTable;

import app.util.DateUtil;
import app.base.UserSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 好友操作
 */

public class MessageUserDaoOpen {
    /**
     * 插入好友
     *
     * @param message
     */
    public static void insert(MessageUserTable message) {
        // This must run first so that the headers copied onto an existing row below, and the
        // header chosen for the session row, come from the mail-list entry.
        setMessageUserHeader(message);
        MessageUserTable messageUserTable = query(message.getCode(), message.getReceiveCode());
        AbstractDao messageUserTableDao = FutureApplication.getInstance().getDaoSession().getMessageUserTableDao();
        // A new pair starts with an unread count of 1. For an existing pair, that row receives the
        // latest text, times and headers, and its count goes up by one, for example from 3 to 4.
        // The incoming object itself is not stored in that case.
        if (messageUserTable == null) {
            message.setIsReadCount(1);
            messageUserTableDao.insert(message);
        } else {
            messageUserTable.setMessage(message.getMessage());
            messageUserTable.setSendtime(message.getSendtime());
            messageUserTable.setReceiveTime(message.getReceiveTime());
            messageUserTable.setIsReadCount(messageUserTable.getIsReadCount() + 1);
            messageUserTable.setReceiveHeader(message.getReceiveHeader());
            messageUserTable.setSendHeader(message.getSendHeader());
            messageUserTableDao.update(messageUserTable);
        }
        // A session row is appended only when the text is not the empty string. Each call adds a
        // new row, and existing session rows are never updated here.
        if (!"".equalsIgnoreCase(message.getMessage())) {
            AbstractDao sessionTableDao = FutureApplication.getInstance().getDaoSession().getSessionTableDao();
            // The key is code followed by receiveCode, so "a" and "b" give "ab", which is what
            // querySession and deleteSession match. The boolean is true when the two codes differ
            // ignoring case. The header is the receive header when the codes match and the send
            // header otherwise.
            SessionTable sessionTable = new SessionTable(null,
                    message.getName(),
                    message.getMessage(),
                    message.getSendtime(),
                    !message.getCode().equalsIgnoreCase(message.getReceiveCode()),
                    message.getCode() + message.getReceiveCode(),
                    message.getType(),
                    message.getConten(),
                    message.getCode().equalsIgnoreCase(message.getReceiveCode()) ? message.getReceiveHeader() : message.getSendHeader()
            );
            sessionTableDao.insert(sessionTable);
        }
    }

    /**
     * 插入会话session
     *
     * @param sessionTable
     */
    public static void insertSession(SessionTable sessionTable) {
        // The row is inserted exactly as given, with no check for an existing row under the same
        // key.
        AbstractDao sessionTableDao = FutureApplication.getInstance().getDaoSession().getSessionTableDao();
        sessionTableDao.insert(sessionTable);
    }

    /**
     * 更新好友信息
     *
     * @param message
     */
    public static void updateMessageUserTable(MessageUserTable message) {
        // This only acts when a row already exists for the pair. It takes the new text and receive
        // time and resets the unread count to 0, and leaves the send time and headers as they
        // were.
        MessageUserTable messageUserTable = query(message.getCode(), message.getReceiveCode());
        AbstractDao messageUserTableDao = FutureApplication.getInstance().getDaoSession().getMessageUserTableDao();
        if (messageUserTable != null) {
            messageUserTable.setMessage(message.getMessage());
            messageUserTable.setReceiveTime(message.getReceiveTime());
            messageUserTable.setIsReadCount(0);
            messageUserTableDao.update(messageUserTable);
        }
    }

    /**
     * The whole list is inserted in one transaction. No existing rows are checked or removed, and
     * clearing the table is left to deleteAllMailList.
     */
    public static void insertMailList(List<MailListTable> userBeanList) {
        AbstractDao mailListTableDao = FutureApplication.getInstance().getDaoSession().getMailListTableDao();
        mailListTableDao.insertInTx(userBeanList);
    }

    /**
     * Both columns must match. unique() returns null when no row matches and throws when more than
     * one does, which is why insert keeps a single row per pair.
     */
    public static MessageUserTable query(String code, String userId) {
        QueryBuilder<MessageUserTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getMessageUserTableDao().queryBuilder();
        queryBuilder.where(com.zalviro.cloudapp.dao.MessageUserTableDao.Properties.Code.eq(code),
                com.zalviro.cloudapp.dao.MessageUserTableDao.Properties.ReceiveCode.eq(userId));
        return queryBuilder.unique();
    }

    /**
     * This returns the first row whose FriendId matches, or null when there is none. No ordering
     * is applied, so with duplicates the choice of row is not fixed.
     */
    public static MailListTable queryMailList(String friendId) {
        QueryBuilder<MailListTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getMailListTableDao().queryBuilder();
        queryBuilder.where(MailListTableDao.Properties.FriendId.eq(friendId));
        List<MailListTable> list = queryBuilder.build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * This returns every row whose ReceiveCode is userId, newest ReceiveTime first, or an empty
     * list when there are none.
     */
    public static List<MessageUserTable> queryAll(String userId) {
        QueryBuilder<MessageUserTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getMessageUserTableDao().queryBuilder();
        queryBuilder.where(com.zalviro.cloudapp.dao.MessageUserTableDao.Properties.ReceiveCode.eq(userId));
        queryBuilder.orderDesc(MessageUserTableDao.Properties.ReceiveTime);
        return queryBuilder.build().list();
    }

    public static List<SessionTable> querySession(String code, String receiveCode) {
        QueryBuilder<SessionTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getSessionTableDao().queryBuilder();
        // code comes first and receiveCode second; swapped arguments build a different key.
        queryBuilder.where(com.zalviro.cloudapp.dao.SessionTableDao.Properties.TwoUser.eq(code + receiveCode));
        return queryBuilder.build().list();
    }

    /**
     * The message's code is treated as a FriendId in the mail list. The logo of the first match
     * becomes the send header, and also the receive header when code equals receiveCode ignoring
     * case. If there is no match, the message is left unchanged.
     */
    public static void setMessageUserHeader(MessageUserTable message) {
        QueryBuilder<MailListTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getMailListTableDao().queryBuilder();
        queryBuilder.where(MailListTableDao.Properties.FriendId.eq(message.getCode()));
        List<MailListTable> list = queryBuilder.build().list();
        if (list != null && list.size() > 0) {
            MailListTable mailListTable = list.get(0);
            message.setSendHeader(mailListTable.getLogoImg());
            if (message.getCode().equalsIgnoreCase(message.getReceiveCode())) {
                message.setReceiveHeader(mailListTable.getLogoImg());
            }
        }
    }

    public static void deleteAllMailList() {
        FutureApplication.getInstance().getDaoSession().getMailListTableDao().deleteAll();
    }

    /**
     * An existing pair just has its counter zeroed. Otherwise a zero-count row is created, but
     * only if the mail list has an entry for code. If it has none, nothing is written.
     */
    public static void updateIsReadCount(String code, String receiveCode) {
        MessageUserTable table = query(code, receiveCode);
        if (table != null) {
            table.setIsReadCount(0);
            FutureApplication.getInstance().getDaoSession().getMessageUserTableDao().update(table);
        } else {
            MailListTable mailListEntry = queryMailList(code);
            if (mailListEntry != null) {
                MessageUserTable insertTable = new MessageUserTable(null, "",
                        mailListEntry.getUserName(),
                        "",
                        DateUtil.getCurrentDateTime(),
                        UserSession.getUserNickName(),
                        receiveCode,
                        code,
                        0, System.currentTimeMillis(),
                        0, "", mailListEntry.getLogoImg(), UserSession.getUserLogo());
                // Since insert finds no row for this pair, it stores the new row with an unread
                // count of 1, which is then reset to 0.
                insert(insertTable);
                // insert gives insertTable its generated key, so this update hits the row that was
                // just stored.
                insertTable.setIsReadCount(0);
                FutureApplication.getInstance().getDaoSession().getMessageUserTableDao().update(insertTable);
            }
        }
    }

    /**
     * The pair's session rows are deleted even when no message-user row exists for it.
     */
    public static void deleteMessageUser(String code, String receiveCode) {
        MessageUserTable messageUserTable = query(code, receiveCode);
        deleteSession(code, receiveCode);
        if (messageUserTable != null) {
            FutureApplication.getInstance().getDaoSession().getMessageUserTableDao().delete(messageUserTable);
        }
    }

    /**
     * Every session row whose key equals code followed by receiveCode is deleted in one
     * transaction. An empty match deletes nothing.
     */
    public static void deleteSession(String code, String receiveCode) {
        AbstractDao sessionTableDao = FutureApplication.getInstance().getDaoSession().getSessionTableDao();
        QueryBuilder<SessionTable> messageUserTableQueryBuilder = sessionTableDao.queryBuilder();
        messageUserTableQueryBuilder.where(SessionTableDao.Properties.TwoUser.eq(code + receiveCode));
        sessionTableDao.deleteInTx(messageUserTableQueryBuilder.build().list());
    }

    /**
     * The row is deleted by the key of the given entity.
     */
    public static void deleteSession(SessionTable sessionTable) {
        AbstractDao sessionTableDao = FutureApplication.getInstance().getDaoSession().getSessionTableDao();
        sessionTableDao.delete(sessionTable);
    }
}
