package com.privetix.android.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import support.AppTest;

/** S17: the server tells who is a member of an IM group; an unknown group is an error. */
public class GroupMemberTest extends AppTest {

    static List<String> check(int bid, int gid) {
        final List<String> answers = new ArrayList<>();
        PrivetixApi.checkGroupMember(bid, gid, new PrivetixApi.GroupMemberCallback() {
            @Override
            public void onResult(boolean member) {
                answers.add(String.valueOf(member));
            }

            @Override
            public void onError(String message) {
                answers.add("error " + message);
            }
        });
        waitUntil(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void membersNonMembersAndUnknownGroups() {
        assertEquals("[true]", check(10001, 301).toString());
        assertEquals("[false]", check(10003, 301).toString());
        assertEquals("[error 群不存在]", check(10001, 999).toString());
    }
}
