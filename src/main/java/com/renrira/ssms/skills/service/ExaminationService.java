/*
 * Declares the Retrofit calls for exam skill marks. They fetch class sections, terms for a
 * section, skills for a section and term, the child skills of a skill and their results, and save
 * those results. Every call sends the __platform__ and __token__ query parameters and returns a
 * ZResponse. The save call is form-encoded and sends all results as one skill_results string
 * field.
 */
package com.renrira.ssms.skills.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExaminationService {

    /**
     * Relative paths resolved against the Retrofit base URL. Terms uses the plain examination
     * path; the other calls sit under /skill.
     */
    String EXAMINATION       = "rest/examination";
    String EXAMINATION_SKILL = EXAMINATION + "/skill";

    @GET(ExaminationService.EXAMINATION_SKILL + "/class-sections")
    Call<ZResponse> examClassSections(@Query("__platform__") String platform, @Query("__token__") String token);

    @GET(ExaminationService.EXAMINATION + "/terms")
    Call<ZResponse> examTerms(@Query("__platform__") String platform, @Query("__token__") String token, @Query("section_pk") Long section_pk);

    @GET(ExaminationService.EXAMINATION_SKILL + "/list")
    Call<ZResponse> examSkillList(@Query("__platform__") String platform, @Query("__token__") String token, @Query("section_pk") Long section_pk, @Query("term_pk") Long term_pk);

    @GET(ExaminationService.EXAMINATION_SKILL + "/child-skills/list")
    Call<ZResponse> examChildSkillList(@Query("__platform__") String platform, @Query("__token__") String token, @Query("skill_pk") Long skill_pk);

    @GET(ExaminationService.EXAMINATION_SKILL + "/child-skills/result/list")
    Call<ZResponse> examChildSkillResultList(@Query("__platform__") String platform, @Query("__token__") String token, @Query("section_pk") Long section_pk, @Query("term_pk") Long term_pk, @Query("skill_pk") Long skill_pk);

    @POST(ExaminationService.EXAMINATION_SKILL + "/child-skills/result/save")
    @FormUrlEncoded
    Call<ZResponse> examChildSkillResultSave(@Query("__platform__") String platform, @Query("__token__") String token, @Field("skill_results") String skill_results);
}
