/*
 * Keeps HTTP cookies in a map from host-only "http" URIs to cookie lists, loaded from
 * CookieStorage at construction and written back on add, remove and removeAll. add normalizes the
 * URI before storing. get returns cookies for the given URI key plus any cookie whose domain
 * matches the URI's host. Expired cookies are dropped from memory whenever they are met. All
 * public methods are synchronized on the store.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import android.content.Context;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Cookie store backed by persistent storage.
 */
public class PersistentCookieStore2 implements CookieStore {
  // Persistence
  private CookieStorage storage;

  // In memory
  private Map<URI, List<HttpCookie>> cookieMap = new HashMap<URI, List<HttpCookie>>();

  public PersistentCookieStore2(Context cxt) {
    storage = new CookieStorage(cxt);
    cookieMap = storage.loadAll();
  }

  /**
   * An equal cookie (by name, domain and path) is removed first, so a new value replaces the old
   * one rather than adding a duplicate.
   */
  @Override public synchronized void add(URI uri, HttpCookie cookie) {
    if (cookie == null) {
      throw new NullPointerException("cookie == null");
    }
    // Version 0 keeps the cookie in the Netscape format when it is sent back.
    cookie.setVersion(0);

    uri = normalizeUri(uri);

    List<HttpCookie> cookies = this.cookieMap.get(uri);
    if (cookies == null) {
      cookies = new ArrayList<HttpCookie>();
      this.cookieMap.put(uri, cookies);
    } else {
        cookies.remove(cookie);
    }

    cookies.add(cookie);
    //保存cookie
    storage.save(uri, cookie);
  }

  private URI normalizeUri(URI uri) {
    if (uri == null) { return null; }

    URI result = uri;
    try {
      result = new URI("http", uri.getHost(), null, null);
    } catch (URISyntaxException e) {
    }
    return result;
  }

  /**
   * The direct lookup uses uri exactly as given, and the domain scan below adds cookies from other
   * keys whose domain matches uri's host. A cookie already in the result is not added twice.
   */
  @Override public synchronized List<HttpCookie> get(URI uri) {
    if (uri == null) {
      throw new NullPointerException("uri == null");
    }

    List<HttpCookie> result = new ArrayList<HttpCookie>();
    List<HttpCookie> cookiesForHost = cookieMap.get(uri);

    if (cookiesForHost != null) {
      Iterator<HttpCookie> cookieIter = cookiesForHost.iterator();
      while (cookieIter.hasNext()) {
        HttpCookie cookie = cookieIter.next();
        // Expired cookies are removed through the iterator, which changes the in-memory map during
        // a read.
        if (cookie.hasExpired()) {
          cookieIter.remove();
        } else {
          cookie.setVersion(0);
          result.add(cookie);
        }
      }
    }

    // Check if any cookies need to be added for base domain
    for (Map.Entry<URI, List<HttpCookie>> entry : cookieMap
            .entrySet()) {
        if (uri.equals(entry.getKey())) {
            continue;
        }
      Iterator<HttpCookie> cookieIter = entry.getValue().iterator();
      while (cookieIter.hasNext()) {
        HttpCookie cookie = cookieIter.next();
        if (HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())){
          if (cookie.hasExpired()) {
            cookieIter.remove();
          } else if (!result.contains(cookie)) {
              cookie.setVersion(0);
              result.add(cookie);
          }
        }
      }
    }

    // The list is unmodifiable, but its HttpCookie objects are the stored ones, so changes to them
    // affect this store.
    return Collections.unmodifiableList(result);
  }

  @Override public synchronized List<HttpCookie> getCookies() {
    List<HttpCookie> result = new ArrayList<HttpCookie>();
    for (List<HttpCookie> list : cookieMap.values()) {
      Iterator<HttpCookie> cookieIter = list.iterator();
      while (cookieIter.hasNext()) {
        HttpCookie cookie = cookieIter.next();
          if (cookie.hasExpired()) {
              cookieIter.remove();
          } else if (!result.contains(cookie)) {
              cookie.setVersion(0);
              result.add(cookie);
          }
      }
    }
    return Collections.unmodifiableList(result);
  }

  /**
   * Removes the null key, which add stores when given a null URI, so callers see only real URIs.
   */
  @Override public synchronized List<URI> getURIs() {
      List<URI> result = new ArrayList<URI>(cookieMap.keySet());
    result.remove(null);
    return Collections.unmodifiableList(result);
  }

  @Override public synchronized boolean remove(URI uri, HttpCookie cookie) {
    if (cookie == null) {
      throw new NullPointerException("cookie == null");
    }

    // The memory lookup uses the normalized URI, while storage receives uri as passed. The
    // in-memory cookie is removed only when that host has an entry.
    List<HttpCookie> cookies = this.cookieMap.get(normalizeUri(uri));
    boolean removed = false;
    if (cookies != null) {
        storage.remove(uri, cookie.getDomain(), cookie.getName());
      removed = cookies.remove(cookie);
    }
    return removed;
  }

  /**
   * Returns true only if the map held any entry before clearing. Persistent storage is cleared as
   * well.
   */
  @Override public synchronized boolean removeAll() {
      boolean result = !this.cookieMap.isEmpty();
    cookieMap.clear();
    storage.clear();
    return result;
  }
}
