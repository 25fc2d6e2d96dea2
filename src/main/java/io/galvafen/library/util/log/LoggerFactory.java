/*
 * Makes a Logger tagged with the class's simple name, so HttpModule.class gives tag HttpModule.
 */
package io.galvafen.library.util.log;

public class LoggerFactory {

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getSimpleName());
    }
}
