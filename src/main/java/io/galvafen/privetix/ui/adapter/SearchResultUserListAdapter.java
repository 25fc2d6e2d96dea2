/*
 * Binds users to rows with an avatar, a flag, the nickname in its own colour, a fans count and a
 * follow button. The follow state is read from the account manager each time a row is bound, so
 * the icon changes only when the list is bound again. A tap follows the user only when that state
 * said the user was not yet followed.
 */
package io.galvafen.privetix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.tools.AccountManager;

import io.galvafen.privetix.entity.User;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.List;

/**
 * Users in a list: avatar, flag, coloured name, fans count, and a follow button that shows
 * whether the signed-in user follows them already.
 */
public class SearchResultUserListAdapter extends BaseAdapter {
    private final Context context;
    private final List<User> users;

    public SearchResultUserListAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result_user, parent, false);
        }
        final User user = users.get(position);
        PriveTixUtils.displayImage(user.getUserPic(), (ImageView) convertView.findViewById(R.id.civ_user_pic), false);
        TextView name = (TextView) convertView.findViewById(R.id.tv_user_name);
        name.setText(user.getNickname());
        // A null colour leaves the text colour as it is. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (user.getNameColor() != null) {
            name.setTextColor(Color.parseColor(user.getNameColor()));
        }
        PriveTixUtils.showFlag((ImageView) convertView.findViewById(R.id.iv_user_flag), user.getFlagRes());
        ((TextView) convertView.findViewById(R.id.tv_user_detail)).setText("粉丝：" + user.getFansCount());
        ImageView fans = (ImageView) convertView.findViewById(R.id.iv_user_fans);
        // isIdol is captured when the row is bound, so both the icon and the listener below act on
        // the state at bind time, not at the moment of the tap.
        final boolean isIdol = AccountManager.getInstance().isIdol(user.getBid());
        fans.setImageResource(isIdol ? R.drawable.ic_promine_praise_true : R.drawable.ic_promine_praise_false);
        fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already followed user does nothing, and the button offers no
                // unfollow. followUser gets the context along with the user's id and nickname.
                if (!isIdol) {
                    AccountManager.getInstance().followUser(context, user.getBid(), user.getNickname());
                }
            }
        });
        return convertView;
    }
}
