/* Stand-in for the IM UI kit (io.rong.imkit.widget.provider): draws the messages of one kind in the conversation screen. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider<T> {

        public abstract void bindView(View view, int position, T content, Message message);

        public abstract void onItemClick(View view, int position, T content, Message message);
    }
}
