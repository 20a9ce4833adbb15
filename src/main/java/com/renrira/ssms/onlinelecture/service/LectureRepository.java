package com.renrira.ssms.onlinelecture.service;

import android.content.Context;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;

import java.util.Arrays;
import java.util.List;

/**
 * Calls behind the lecture screens.
 */
public class LectureRepository extends AbstractRepository<AppService> {

    public LectureRepository(Context context) {
        super(context, AppService.class);
    }

    /** The staff's class sections; null when the call failed. */
    public void classSections(OnSuccessListener<List<ClassSection>> listener) {
        enqueueOrNull(service.classSections(DEFAULT_PLATFORM, getUserToken()), ClassSection[].class,
                sections -> listener.onSuccess(sections == null ? null : Arrays.asList(sections)));
    }
}
