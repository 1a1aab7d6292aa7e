/*
 * Base class for REST data access. Each of get, post, patch, put and delete opens a new
 * ClientResource on the URI the subclass supplies and decodes the response into T. T is looked up
 * through ReflectUtils from the runtime class. Any ResourceException is logged with the URI and
 * rethrown wrapped in a DaoException.
 */
package com.nd.android.coresdk.common;

import android.util.Log;

import com.nd.sdp.im.common.utils.reflect.ReflectUtils;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

/***
 * A convenience base Dao class who has common features of restful implementation 
 */
public abstract class SimpleDao<T> {
	
	/**
	 * Resolved again on every request, not cached.
	 */
	private Class<T> getEntityClass(){
		return ReflectUtils.getTypicalClass(getClass()) ;
	}

	public T get() throws DaoException {
		// A new ClientResource per call, so requests share no client state.
		ClientResource clientResource = new ClientResource(getResourceUri());
		try {
			return clientResource.get(getEntityClass());
		} catch (ResourceException e) {
			throw toDaoException(e);
		}
	}
	
	public T post(Object arg) throws DaoException {
		ClientResource clientResource = new ClientResource(getResourceUri());
		try {
			return clientResource.post(arg,getEntityClass());
		} catch (ResourceException e) {
			throw toDaoException(e);
		}
	}
	
	public T patch(Object arg) throws DaoException {
		ClientResource clientResource = new ClientResource(getResourceUri());
		try {
			return clientResource.patch(arg,getEntityClass());
		} catch (ResourceException e) {
			throw toDaoException(e);
		}
	}
	
	public T put(Object arg) throws DaoException {
		ClientResource clientResource = new ClientResource(getResourceUri());
		try {
			return clientResource.put(arg,getEntityClass());
		} catch (ResourceException e) {
			throw toDaoException(e);
		}
	}
	
	public void delete() throws DaoException {
		ClientResource clientResource = new ClientResource(getResourceUri());
		try {
			// The entity class is passed, but any decoded body is discarded.
			clientResource.delete(getEntityClass());
		} catch (ResourceException e) {
			throw toDaoException(e);
		}
		
	}

	/**
	 * Returns the exception instead of throwing it, so callers write "throw toDaoException(e)" and
	 * the compiler sees that the method ends there.
	 */
	private DaoException toDaoException(ResourceException e) {
		Log.w(this.getClass().getSimpleName(), this.getResourceUri());
		e.printStackTrace();
		return new DaoException(e);
	}
	
	/**
	 * return this dao's resource uri, which is inited by this dao's concrete subclasses
	 */
	protected abstract String getResourceUri();
	
	/**
	 * Public access to the protected URI, for example for logging by callers.
	 */
	public String getUri() {
		return getResourceUri();
	}
	
}
