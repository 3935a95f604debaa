/*
 * Declares the school server's endpoints as Retrofit calls, and ApiClient.getClient() builds the
 * implementation whose calls the screens enqueue. The two logins and leave send form-encoded
 * bodies. The others are GETs whose arguments become query parameters. Gson decodes the list
 * answers into the model classes, while leave hands back the raw body as a String.
 */
package com.example.komal.school.ApiClient;

import com.example.komal.school.models.EventImagesModel;
import com.example.komal.school.models.EventModel;
import com.example.komal.school.models.FlashnewsModel;
import com.example.komal.school.models.HomeWorkModel;
import com.example.komal.school.models.SliderDataModel;
import com.example.komal.school.models.Teacher;
import com.example.komal.school.models.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The school server's API.
 */
public interface ApiInterface {
    /**
     * Sends mobile and pass as form fields; LoginActivity signs in only when the answer list holds
     * exactly one User.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<List<User>> login(@Field("mobile") String mobile, @Field("pass") String pass);

    /**
     * Same form encoding as login, with the fields named user and pass, answered with Teacher
     * rows.
     */
    @FormUrlEncoded
    @POST("api/teacherlogin")
    Call<List<Teacher>> teacherLogin(@Field("user") String user, @Field("pass") String pass);

    /**
     * Takes no parameters; each FlashnewsModel row is one ticker line.
     */
    @GET("api/flash")
    Call<List<FlashnewsModel>> getFlash();

    // type is "Homework", "Circular", "Schedule" or "TimeTable".
    @GET("api/homework")
    Call<List<HomeWorkModel>> getHomework(@Query("type") String type, @Query("comp") String comp, @Query("cls") String cls, @Query("sec") String sec);

    /**
     * comp is the company id; the screens pass the stored student's getCompanyid().
     */
    @GET("api/gallery")
    Call<List<EventModel>> getGallery(@Query("comp") String comp);

    /**
     * catid is the tapped category's EventModel.getCategory_id(), as GalleryImages sends it.
     */
    @GET("api/galleryimages")
    Call<List<EventImagesModel>> getGalleryImages(@Query("comp") String comp, @Query("catid") String catid);

    @GET("api/events")
    Call<List<SliderDataModel>> getEvents(@Query("comp") String comp);

    /**
     * LeaveActivity sends type "Leave" and SuggestionPage sends "Suggestion" to this one endpoint.
     */
    @FormUrlEncoded
    @POST("api/leave")
    Call<String> leave(@Field("msg") String msg, @Field("type") String type, @Field("cls") String cls, @Field("compid") String compid,
                       @Field("studentid") String studentid, @Field("name") String name, @Field("contactno") String contactno);
}
