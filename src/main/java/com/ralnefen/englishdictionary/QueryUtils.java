/*
 * Static loaders that read a bundled JSON asset from the activity's assets and turn each entry of
 * its top-level "data" array into a model object. loadLanguages builds LanguagesModel entries and
 * also appends language codes and language-country tags to SharedClass. The six quiz loaders build
 * ReadTestQuizModel entries and differ only in the asset file they open. Every loader reads the
 * whole file into memory and decodes it as UTF-8. On a JSON error it shows a short Toast and
 * returns the models built before the failure, so callers get an empty or partial list rather than
 * an exception.
 */
package com.ralnefen.englishdictionary;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.models.LanguagesModel;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryUtils {

    /**
     * Create a private constructor because no one should ever create a {@link QueryUtils} object.
     * This class is only meant to hold static variables and methods, which can be accessed
     * directly from the class name QueryUtils (and an object instance of QueryUtils is not needed).
     */
    private QueryUtils() {
    }


    /**
     * Expects each entry to have an integer id and the strings country_code, language,
     * language_code and flag. A missing or mistyped key raises JSONException, which ends the loop;
     * the entries already added stay in the result and in SharedClass.
     */
    public static ArrayList<LanguagesModel> loadLanguages(AppCompatActivity context) {
        ArrayList<LanguagesModel> languagesModels = new ArrayList<>();
        try {
            String jsonString;

            try {
                InputStream is = context.getAssets().open("languages.json");

                // The buffer length comes from available(), and one read call fills it before the
                // stream is closed.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                // An I/O failure is only printed, and the method goes on with jsonString set to
                // null.
                ex.printStackTrace();
                jsonString = null;
            }

            JSONObject obj = new JSONObject(jsonString);
            // getJSONArray throws JSONException if "data" is absent or is not an array, which
            // gives an empty result.
            JSONArray dataArray = obj.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                LanguagesModel languagesModel = new LanguagesModel();


                JSONObject dataobj = dataArray.getJSONObject(i);
                // getInt accepts a numeric string such as "3" as well as a JSON number.
                languagesModel.id = dataobj.getInt("id");
                languagesModel.countryCode = dataobj.getString("country_code");
                languagesModel.languageName = dataobj.getString("language");
                // language_code feeds three places: the model, SharedClass.languageCodes and the
                // tag built below.
                languagesModel.languageCode = dataobj.getString("language_code");
                languagesModel.flagName = (dataobj.getString("flag"));
                languagesModels.add(languagesModel);
                // The code is read from the JSON again rather than from the model, but it is the
                // same string.
                SharedClass.languageCodes.add(dataobj.getString("language_code"));
                // get(i) is the model added just above, because the list starts empty and gains
                // exactly one model per pass; with language_code "en" and country_code "US", the
                // tag is "en-US".
                SharedClass.languageTags.add(languagesModels.get(i).languageCode + "-" + languagesModels.get(i).countryCode);
            }
        } catch (JSONException Ex) {
            // Toast.makeText needs the activity as its context; the exception text is shown
            // briefly and then the partial list is returned.
            Toast.makeText(context, Ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return languagesModels;
    }

    /**
     * Loads the quiz from northamericambulum.json. Each entry needs id, QContent, AnswerA to
     * AnswerD and CorrectAnswer, and CorrectAnswer is copied as text without being checked against
     * the four answers.
     */
    public static ArrayList<ReadTestQuizModel> loadNorthAmericaQuiz(AppCompatActivity context) {
        ArrayList<ReadTestQuizModel> readTestQuizModels = new ArrayList<>();
        try {
            String jsonString;

            try {
                InputStream is = context.getAssets().open("northamericambulum.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                jsonString = null;
            }

            JSONObject obj = new JSONObject(jsonString);
            JSONArray dataArray = obj.getJSONArray("data");

            // Indices run from 0 to length()-1, so an array of 10 entries gives 10 questions in
            // the same order.
            for (int i = 0; i < dataArray.length(); i++) {
                ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();


                JSONObject dataobj = dataArray.getJSONObject(i);
                // The id is read only for validation: its value is dropped, but a missing or
                // non-integer id throws JSONException and stops the load at this entry.
                dataobj.getInt("id");
                readTestQuizModel.question = dataobj.getString("QContent");
                readTestQuizModel.answerA = dataobj.getString("AnswerA");
                readTestQuizModel.answerB = dataobj.getString("AnswerB");
                readTestQuizModel.answerC = (dataobj.getString("AnswerC"));
                readTestQuizModel.answerD = (dataobj.getString("AnswerD"));
                readTestQuizModel.correctAnswer = (dataobj.getString("CorrectAnswer"));
                readTestQuizModels.add(readTestQuizModel);
            }
        } catch (JSONException Ex) {
            Toast.makeText(context, Ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return readTestQuizModels;
    }

    /**
     * Same parsing as loadNorthAmericaQuiz, reading southamericambulum.json; questions keep the
     * order of the "data" array.
     */
    public static ArrayList<ReadTestQuizModel> loadSouthAmericaQuiz(AppCompatActivity context) {
        ArrayList<ReadTestQuizModel> readTestQuizModels = new ArrayList<>();
        try {
            String jsonString;

            try {
                InputStream is = context.getAssets().open("southamericambulum.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                jsonString = null;
            }

            // If the file has no top-level JSON object, parsing fails here and the Toast path
            // returns an empty list.
            JSONObject obj = new JSONObject(jsonString);
            JSONArray dataArray = obj.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();


                JSONObject dataobj = dataArray.getJSONObject(i);
                dataobj.getInt("id");
                readTestQuizModel.question = dataobj.getString("QContent");
                readTestQuizModel.answerA = dataobj.getString("AnswerA");
                readTestQuizModel.answerB = dataobj.getString("AnswerB");
                readTestQuizModel.answerC = (dataobj.getString("AnswerC"));
                readTestQuizModel.answerD = (dataobj.getString("AnswerD"));
                readTestQuizModel.correctAnswer = (dataobj.getString("CorrectAnswer"));
                readTestQuizModels.add(readTestQuizModel);
            }
        } catch (JSONException Ex) {
            Toast.makeText(context, Ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return readTestQuizModels;
    }

    /**
     * Same parsing as the other quiz loaders, reading africanambulum.json.
     */
    public static ArrayList<ReadTestQuizModel> loadAfricaQuiz(AppCompatActivity context) {
        ArrayList<ReadTestQuizModel> readTestQuizModels = new ArrayList<>();
        try {
            String jsonString;

            try {
                InputStream is = context.getAssets().open("africanambulum.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // Bytes are decoded as UTF-8, so the asset must be saved in that encoding for
                // non-ASCII text to come out right.
                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                jsonString = null;
            }

            JSONObject obj = new JSONObject(jsonString);
            JSONArray dataArray = obj.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();


                JSONObject dataobj = dataArray.getJSONObject(i);
                dataobj.getInt("id");
                readTestQuizModel.question = dataobj.getString("QContent");
                readTestQuizModel.answerA = dataobj.getString("AnswerA");
                readTestQuizModel.answerB = dataobj.getString("AnswerB");
                readTestQuizModel.answerC = (dataobj.getString("AnswerC"));
                readTestQuizModel.answerD = (dataobj.getString("AnswerD"));
                readTestQuizModel.correctAnswer = (dataobj.getString("CorrectAnswer"));
                readTestQuizModels.add(readTestQuizModel);
            }
        } catch (JSONException Ex) {
            Toast.makeText(context, Ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return readTestQuizModels;
    }

    /**
     * Same parsing as the other quiz loaders, reading asianambulum.json; each call reads the asset
     * afresh and returns a new list.
     */
    public static ArrayList<ReadTestQuizModel> loadAsiaQuiz(AppCompatActivity context) {
        ArrayList<ReadTestQuizModel> readTestQuizModels = new ArrayList<>();
        try {
            String jsonString;

            try {
                InputStream is = context.getAssets().open("asianambulum.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                jsonString = null;
            }

            // Only the "data" key of the root object is read, and other keys in the file are
            // ignored.
            JSONObject obj = new JSONObject(jsonString);
            JSONArray dataArray = obj.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();


                JSONObject dataobj = dataArray.getJSONObject(i);
                dataobj.getInt("id");
                readTestQuizModel.question = dataobj.getString("QContent");
                readTestQuizModel.answerA = dataobj.getString("AnswerA");
                readTestQuizModel.answerB = dataobj.getString("AnswerB");
                readTestQuizModel.answerC = (dataobj.getString("AnswerC"));
                readTestQuizModel.answerD = (dataobj.getString("AnswerD"));
                readTestQuizModel.correctAnswer = (dataobj.getString("CorrectAnswer"));
                // A model is added only after every key of its entry has parsed, so the list never
                // holds a half-filled entry.
                readTestQuizModels.add(readTestQuizModel);
            }
        } catch (JSONException Ex) {
            Toast.makeText(context, Ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return readTestQuizModels;
    }

    /**
     * Same parsing as the other quiz loaders, reading austrailiambulum.json.
     */
    public static ArrayList<ReadTestQuizModel> loadAustraliaQuiz(AppCompatActivity context) {
        ArrayList<ReadTestQuizModel> readTestQuizModels = new ArrayList<>();
        try {
            String jsonString;

            try {
                InputStream is = context.getAssets().open("austrailiambulum.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                jsonString = null;
            }

            JSONObject obj = new JSONObject(jsonString);
            JSONArray dataArray = obj.getJSONArray("data");

            // An empty "data" array is not an error: the loop never runs and an empty list is
            // returned without a Toast.
            for (int i = 0; i < dataArray.length(); i++) {
                ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();


                JSONObject dataobj = dataArray.getJSONObject(i);
                dataobj.getInt("id");
                readTestQuizModel.question = dataobj.getString("QContent");
                readTestQuizModel.answerA = dataobj.getString("AnswerA");
                readTestQuizModel.answerB = dataobj.getString("AnswerB");
                readTestQuizModel.answerC = (dataobj.getString("AnswerC"));
                readTestQuizModel.answerD = (dataobj.getString("AnswerD"));
                readTestQuizModel.correctAnswer = (dataobj.getString("CorrectAnswer"));
                readTestQuizModels.add(readTestQuizModel);
            }
        } catch (JSONException Ex) {
            Toast.makeText(context, Ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return readTestQuizModels;
    }

    /**
     * Same parsing as the other quiz loaders, reading europeambulum.json.
     */
    public static ArrayList<ReadTestQuizModel> loadEuropeQuiz(AppCompatActivity context) {
        ArrayList<ReadTestQuizModel> readTestQuizModels = new ArrayList<>();
        try {
            String jsonString;

            try {
                InputStream is = context.getAssets().open("europeambulum.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
                jsonString = null;
            }

            // A parse failure anywhere in the file means no entries at all, since the array is
            // read only after the whole text parses.
            JSONObject obj = new JSONObject(jsonString);
            JSONArray dataArray = obj.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                ReadTestQuizModel readTestQuizModel = new ReadTestQuizModel();


                JSONObject dataobj = dataArray.getJSONObject(i);
                dataobj.getInt("id");
                readTestQuizModel.question = dataobj.getString("QContent");
                readTestQuizModel.answerA = dataobj.getString("AnswerA");
                readTestQuizModel.answerB = dataobj.getString("AnswerB");
                readTestQuizModel.answerC = (dataobj.getString("AnswerC"));
                readTestQuizModel.answerD = (dataobj.getString("AnswerD"));
                readTestQuizModel.correctAnswer = (dataobj.getString("CorrectAnswer"));
                readTestQuizModels.add(readTestQuizModel);
            }
        } catch (JSONException Ex) {
            // Errors are reported only through this Toast, and nothing is thrown to the caller.
            Toast.makeText(context, Ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return readTestQuizModels;
    }
}
