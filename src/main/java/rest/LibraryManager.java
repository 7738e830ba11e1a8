/*
 * Exposes game-library operations as JAX-RS endpoints under libraryManager, each handler turning
 * request parameters into one call on the Wrk field and returning text. Listing and modification
 * wrap Gson output in a hand-built JSON object, while add and delete answer with the bare words OK
 * or KO.
 */
package rest;

import com.google.gson.Gson;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import wrk.Wrk;

/**
 * REST Web Service
 *
 */
@Path("libraryManager")
public class LibraryManager {

    @Context
    private UriInfo context;
    private Wrk wrk = new Wrk();

    @GET
    @Path("getGames")
    @Produces(MediaType.APPLICATION_JSON)
    public String getGameList(@QueryParam("username") String username){
        System.out.println(" LibraryManager");
        Gson gson = new Gson();
        // Gson turns a null list into the text null, so the response becomes {"games":null} rather
        // than failing.
        String json = gson.toJson(wrk.getGamesList(username));
        return "{\"games\":"+json+"}";
    }

    @POST
    @Path("addGame")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(value = MediaType.APPLICATION_FORM_URLENCODED)
    public String addGame(@FormParam("name")String name, @FormParam("buyDate")Date buyDate, @FormParam("price")double price, @FormParam("playtime")double playtime, @FormParam("completion")double completion,@FormParam("studio")String studio,@FormParam("username")String username){
        String s;
        // The boolean from Wrk becomes the whole response body, with no JSON wrapping.
        if(wrk.addGame(name, buyDate, price, playtime, completion, studio, username))
            s="OK"; //return OK
        else
            s="KO"; //return KO
        
        return s;
    }
    
    @PUT
    @Path("modifyGame")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(value = MediaType.APPLICATION_FORM_URLENCODED)
    public String modifyGame(@FormParam("pk_game")int pk,@FormParam("name")String name, @FormParam("buyDate")String buyDateString, @FormParam("price")double price, @FormParam("playtime")double playtime, @FormParam("completion")double completion,@FormParam("studio")String studio){
        Gson gson = new Gson();
        // SimpleDateFormat is lenient by default, so an input like 2020-13-01 rolls over to
        // January 2021 instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date buyDate = null;
        try {
            buyDate = dateFormat.parse(buyDateString);
        } catch (ParseException | NullPointerException ex) {
            Logger.getLogger(LibraryManager.class.getName()).log(Level.SEVERE, null, ex);
            return "{\"value\":false}";
        }
        Date sqlDate = new Date(buyDate.getTime());
        // A result of true is sent as {"value":true}.
        String json = gson.toJson(wrk.modifyGame(pk, name, sqlDate, price, playtime, completion, studio));
        return "{\"value\":"+json+"}";
    }
    
    @DELETE
    @Path("deleteGame")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(value = MediaType.APPLICATION_FORM_URLENCODED)
    public String deleteGame(@FormParam("pk_game")int pk){
        String s;
        // Uses the same OK and KO convention as addGame.
        if(wrk.deleteGame(pk))
            s="OK"; //return OK
        else
            s="KO"; //return KO
        
        return s;
    }
}
