package com.nd.sdp.star.starmodule.dao;

/**
 * One call to a server: execute() runs on a worker thread of StarCommandHelper and makes its
 * requests through getDao().
 */
public abstract class StarRequest<T> {

    private StarHttpDao mDao;

    public abstract T execute() throws Exception;

    public StarHttpDao getDao() {
        if (mDao == null) {
            mDao = new StarHttpDaoImpl();
        }
        return mDao;
    }
}
