package com.privetix.android.http;

import com.privetix.android.entity.DynamicIdolPortal;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the idol portal list that IdolDoorsHandler reads. */
final class IdolPortalListType extends TypeToken<List<DynamicIdolPortal>> {

    final IdolDoorsHandler handler;

    IdolPortalListType(IdolDoorsHandler handler) {
        this.handler = handler;
    }
}
