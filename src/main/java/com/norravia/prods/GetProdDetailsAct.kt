/*
 * Fetches one product for the "id" extra of the launching intent and hands it on to ProdDetailsAct
 * as JSON. onCreate registers a back handler and immediately calls getDetails, which sends a
 * Volley POST built from Api.formData with the user and item ids. The success listener reads the
 * response envelope and opens ProdDetailsAct with the first product, or shows a toast. The error
 * listener and the offline path call ActUtils.close.
 */
package com.norravia.prods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norravia.acts.databinding.ActGetProdDetailsBinding
import com.norravia.api.Api
import com.norravia.api.ApiConst
import com.norravia.debug.Print
import com.norravia.model.Prod
import com.norravia.user.User
import com.norravia.utils.ActUtils
import com.norravia.utils.Alerts
import com.norravia.utils.Network
import org.json.JSONException
import org.json.JSONObject

class GetProdDetailsAct : AppCompatActivity() {

    private lateinit var binding: ActGetProdDetailsBinding
    /**
     * The activity itself, used as the Context everywhere, including inside the Volley listeners.
     */
    private val ctx: Context = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActGetProdDetailsBinding.inflate( layoutInflater )
        setContentView( binding.root )


        // The callback is enabled (true), so every back press goes to ActUtils.close instead of
        // the default handling.
        onBackPressedDispatcher.addCallback( this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                ActUtils.close(ctx)
            }
        })


        // The request runs on every onCreate, so a recreated activity sends it again.
        getDetails()

    }




    // api calling
    // ===========


    private fun getDetails(){

        if( Network.isConnected(ctx) ){
            val url = Api.url(ctx)

            val listener = Response.Listener<String?> { ServerResponse ->
                Print.d( ctx,"response = $ServerResponse","getDetails" )
                try {
                    val jsonResponse = JSONObject( ServerResponse.toString() )

                    // Only an OK code is parsed; any other code shows the server's message and the
                    // screen stays open.
                    if( Network.responseCode(jsonResponse) == ApiConst.OK ){


                        val list: ArrayList<Prod>? = Gson().fromJson(
                            Network.data( jsonResponse ),
                            object : TypeToken<List<Prod>>() {}.type
                        )

                        /*
                            Api returns list of objects in response,
                            though the call is for one object.
                            or the list is empty
                        */

                        if( list != null && list.size>0 ) {
                            val data = list[0]


                            // The product is serialized back to JSON under the "data" key, which
                            // ProdDetailsAct must read.
                            ActUtils.open(ctx, Intent( ctx,ProdDetailsAct::class.java )
                                .putExtra("data", Gson().toJson( data )), true )
                        }
                        else {
                            Alerts.toast(ctx, "No product found" )
                            ActUtils.close( ctx )
                        }

                    }
                    else
                        Alerts.toast( ctx, Network.responseMessage( jsonResponse ) )

                } catch (e: JSONException) {
                    // Unlike the other failure paths, malformed JSON only shows the parser message
                    // and does not call ActUtils.close.
                    Alerts.toast( ctx, e.message )
                }
            }

            val errorListener = Response.ErrorListener { error ->
                Print.volleyError( ctx, error, "getDetails" ,true)
                ActUtils.close( ctx )
            }


            val stringRequest: StringRequest = object : StringRequest( Method.POST, url, listener, errorListener )
            {
                // Volley calls getParams when it builds the POST body, so the "id" extra is read
                // at send time.
                override fun getParams(): Map<String, String> {
                    val form = Api.formData( ctx, "get_prods")
                    form["user_id"] = User.id( ctx )
                    form["item_id"] = intent.getStringExtra("id")
                    Print.d( ctx,"formData = $form","getDetails" )
                    return form
                }
            }

            // Nothing is sent until the request is queued here; both listeners run later, when
            // Volley delivers the result.
            Network.addRequest( ctx, stringRequest )

        }
        else{
            Alerts.toast( ctx, "No internet" )
            ActUtils.close( ctx )
        }
    }
}
