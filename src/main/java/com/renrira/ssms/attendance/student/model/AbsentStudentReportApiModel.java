/*
 * Holds a deserialized absentee report and joins its per class-and-section counts onto each absent
 * student. getClassWiseCountMap turns the classWiseCount list into a map keyed "class-section".
 * putClassWiseCount takes such a map and writes each student's matching count into totalAbsentees.
 * A caller therefore feeds the result of the first method into the second.
 */
package com.renrira.ssms.attendance.student.model;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AbsentStudentReportApiModel {

    private List<AbsentStudent> absentees;
    @SerializedName("class_wise_count")
    private List<ClassWiseCount> classWiseCount;
    @SerializedName("overall_count")
    private String overallCount;

    public List<AbsentStudent> getAbsentees() {
        return CollectionsUtil.emptyOrList(absentees);
    }

    public List<AbsentStudent> putClassWiseCount(Map<String, Integer> classWiseCountMap) {
        if (CollectionsUtil.isEmpty(absentees)) return absentees;
        // A null map is not guarded here and would throw; an empty map leaves every student's
        // totalAbsentees as it was.
        if (classWiseCountMap.isEmpty()) return absentees;
        for (AbsentStudent absentStudent : absentees) {
            String className = absentStudent.getClassName();
            String sectionName = absentStudent.getSectionName();
            // Must use the same "%s-%s" format as getClassWiseCountMap, e.g. class "5" and section
            // "A" give "5-A"; a student with no matching key gets "0".
            String key = String.format("%s-%s", className, sectionName);
            Integer count = classWiseCountMap.get(key);
            absentStudent.setTotalAbsentees(String.valueOf(count == null ? 0 : count));
        }
        return absentees;
    }

    public Map<String, Integer> getClassWiseCountMap() {
        Map<String, Integer> classWiseCountMap = new HashMap<>();
        if (CollectionsUtil.isEmpty(classWiseCount)) return classWiseCountMap;
        for (ClassWiseCount classWiseCount : classWiseCount) {
            String key = String.format("%s-%s", classWiseCount.getClassName(), classWiseCount.getSectionName());
            // If two entries share a class and section, the later one overwrites the earlier
            // count.
            classWiseCountMap.put(key, classWiseCount.getCount());
        }
        return classWiseCountMap;
    }
}
