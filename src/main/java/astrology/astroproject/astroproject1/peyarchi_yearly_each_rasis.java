/*
 * Shows twelve rasi cards and, when one is tapped, fetches that rasi's prediction list for the
 * period given in the "division" extra, then opens the result screen with it. onCreate picks the
 * endpoint URL from the division. Each card's listener stores its rasi name in a shared field,
 * shows a progress dialog and starts a backgroundworker. The worker POSTs that name on a
 * background thread and returns the raw response text. Its onPostExecute, on the main thread,
 * parses the response into four parallel lists and hands them to
 * peyarchi_yearly_each_rasis_result, or shows a toast when nothing usable came back.
 */
package astrology.astroproject.astroproject1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class peyarchi_yearly_each_rasis extends AppCompatActivity {

    /**
     * One card per rasi, all bound by intialise.
     */
    CardView mesham, rishabam, mithunam, kadagam, simam, kanni, thulam, viruchakam,
            dhanush, makaram, kumbam, meenam;

    /**
     * Period chosen by the caller; predictions_category sends "YEAR", "MONTH" or "WEEK".
     */
    String division;

    //Variable Declaration
    ProgressDialog progressDialog;
    JSONObject jsonObject;
    JSONArray jsonArray;
    /**
     * Accumulates the response body; it is replaced with a new buffer at the start of each fetch
     * so a later response is not appended to an earlier one.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * json_url1 holds the endpoint picked in onCreate and stays empty when the division matches
     * none of the three values. json_string first holds the line being read in doInBackground and
     * then the full result in onPostExecute.
     */
    String json_url1 = "", json_string = "";
    /**
     * The four lists are kept index-aligned: entry i of each describes the same item, because each
     * parsed element adds one value to all four in the same loop pass.
     */
    List<String> Ltitle = new ArrayList<>();
    List<String> Ltitle_image = new ArrayList<>();
    List<String> Lview_status = new ArrayList<>();
    List<String> Llink = new ArrayList<>();

    /**
     * Rasi name to send; the tapped card's listener writes it on the main thread just before the
     * worker starts, and doInBackground reads it.
     */
    String rasi = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peyarchi_yearly_each_rasis);

        // The cards must be looked up before the listeners below are attached to them, or those
        // fields would still be null.
        intialise();

        Intent intent = getIntent();
        division = intent.getStringExtra("division");

        // Only these three values set a URL. For anything else json_url1 stays empty, so building
        // the URL fails in the worker, no request is sent and the user sees the network toast.
        if (division.equals("WEEK")) {
            json_url1 = "http://predictions-host.example/asro/weekly_prediction_calculation.php";
        } else if (division.equals("MONTH")) {
            json_url1 = "http://predictions-host.example/asro/monthly_prediction_calculation.php";
        } else if (division.equals("YEAR")) {
            json_url1 = "http://predictions-host.example/asro/yearly_prediction_calculation.php";
        }

        // The twelve listeners below differ only in the rasi name they store; each follows the
        // same steps.
        mesham.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before execute so the worker sends this card's name.
                rasi = "Mesham";

                // A new dialog per tap replaces the field, and onPostExecute dismisses whichever
                // dialog the field holds when it runs.
                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                // Touches outside the dialog do not close it; it normally stays until the worker's
                // onPostExecute dismisses it.
                progressDialog.setCanceledOnTouchOutside(false);

                // An AsyncTask can be executed only once, so each tap builds a fresh worker.
                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        rishabam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Rishabam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        mithunam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Mithunam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        kadagam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Kadagam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        simam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Simam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        kanni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Kanni";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        thulam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Thulam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        viruchakam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Viruchakam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        dhanush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Dhanush";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        makaram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Makaram";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        kumbam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Kumbam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });

        meenam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rasi = "Meenam";

                progressDialog = new ProgressDialog(peyarchi_yearly_each_rasis.this);
                progressDialog.setMessage("Please Wait...!!!");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);

                backgroundworker backgroundworker = new backgroundworker();
                backgroundworker.execute();
            }
        });
    }

    /**
     * Binds the twelve card fields to their layout views; the content view must already be set,
     * which onCreate does just before calling this.
     */
    public void intialise() {
        mesham = findViewById(R.id.mesham);
        rishabam = findViewById(R.id.rishabam);
        mithunam = findViewById(R.id.mithunam);
        kadagam = findViewById(R.id.kadagam);
        simam = findViewById(R.id.simam);
        kanni = findViewById(R.id.kanni);
        thulam = findViewById(R.id.thulam);
        viruchakam = findViewById(R.id.viruchakam);
        dhanush = findViewById(R.id.dhanush);
        makaram = findViewById(R.id.makaram);
        kumbam = findViewById(R.id.kumbam);
        meenam = findViewById(R.id.meenam);
    }

    /**
     * Fetches the list for the current rasi off the main thread and turns it into the next screen.
     * As an inner class it reads and writes the activity's fields directly.
     */
    public class backgroundworker extends AsyncTask<Void, Void, String> {


        @Override
        protected String doInBackground(Void... voids) {
            URL url = null;

            try {
                url = new URL(json_url1);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            HttpURLConnection httpURLConnection = null;
            try {
                // Clearing here, before the request, keeps items from an earlier tap out of this
                // result; the lists are filled again only in onPostExecute.
                Ltitle.clear();
                Ltitle_image.clear();
                Lview_status.clear();
                Llink.clear();
                sb = new StringBuffer();

                // url is null when the constructor above failed, so this line throws and the
                // general catch turns the failure into a null result.
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                // Output must be enabled before getOutputStream is called, or the POST body cannot
                // be written.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));

                // The body is form-encoded with a single field; for example, tapping Mesham sends
                // rasi=Mesham.
                String post_data = URLEncoder.encode("rasi", "UTF-8") + "=" + URLEncoder.encode(rasi, "UTF-8");

                bufferedWriter.write(post_data);
                Log.d("PostData", "" + post_data);
                bufferedWriter.flush();
                // Closing the writer finishes the body before getInputStream, so the request is
                // complete when the response is read.
                bufferedWriter.close();
                outputStream.close();

                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                // readLine drops line endings, so each line is appended with a newline again; the
                // trim on return removes the final one.
                while ((json_string = bufferedReader.readLine()) != null) {
                    sb.append(json_string + "\n");
                    Log.d("json_string", "" + json_string);
                }

                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();

                Log.d("GGG", "" + sb.toString());

                return sb.toString().trim();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // the error paths close the connection too
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }

            // Reached after any caught exception; onPostExecute then reports the null result with
            // the network toast.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground; result may be null.
            json_string = result;
            progressDialog.dismiss();
            Log.d("RESULT", "" + result);
            try {
                // Expects an object with a "products" array. A null or non-JSON result throws here
                // and falls into one of the catch branches.
                jsonObject = new JSONObject(json_string);
                jsonArray = jsonObject.getJSONArray("products");

                Log.d("ASASASAS", "" + jsonArray.length());

                // Each element must have title, title_image, view_status and link. A missing key
                // throws partway through, leaving the lists partly filled, and the network toast
                // is shown instead of the result screen.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject JO = jsonArray.getJSONObject(i);
                    Ltitle.add(JO.getString("title"));
                    Ltitle_image.add(JO.getString("title_image"));
                    Lview_status.add(JO.getString("view_status"));
                    Llink.add(JO.getString("link"));
                }

                // A valid response with an empty products array arrives here with no items and
                // gets the no-records toast.
                if (Ltitle.size() > 0) {
                    Intent intent = new Intent(peyarchi_yearly_each_rasis.this, peyarchi_yearly_each_rasis_result.class);

                    // The casts send the ArrayList fields through putExtra's Serializable
                    // overload. The result screen reads them back under these same four keys.
                    intent.putExtra("title", (Serializable) Ltitle);
                    intent.putExtra("title_image", (Serializable) Ltitle_image);
                    intent.putExtra("view_status", (Serializable) Lview_status);
                    intent.putExtra("link", (Serializable) Llink);

                    startActivity(intent);
                } else {
                    Toast.makeText(peyarchi_yearly_each_rasis.this, "No Records Found ...!!!", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(peyarchi_yearly_each_rasis.this, "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Failures other than JSON errors get the same message.
                Toast.makeText(peyarchi_yearly_each_rasis.this, "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
