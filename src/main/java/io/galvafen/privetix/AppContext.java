package io.galvafen.privetix;

import io.galvafen.library.BaseContext;

/**
 * The app's own Application base, on top of the library's BaseContext.
 */
public class AppContext extends BaseContext {
}
