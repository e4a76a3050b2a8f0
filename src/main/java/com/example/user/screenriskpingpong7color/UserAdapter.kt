/*
 * Fills one list row per tableVHV entry with its prefix, names, username, phone number and vhvid,
 * and wires the row's delete control to remove a child under the "VHV" node of the Firebase
 * Realtime Database. The child key is read back from the idvhvtxt view after it is set, so it is
 * user.vhvid as text.
 */
package com.example.user.screenriskpingpong7color

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase

class UserAdapter(val mCtx2: Context, val layoutId2:Int, val userList:List<tableVHV>) : ArrayAdapter<tableVHV> (mCtx2,layoutId2,userList){
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layoutInflater2: LayoutInflater = LayoutInflater.from(mCtx2)
        // A fresh row is inflated on every call, with no parent, and convertView is not used.
        val view2 : View = layoutInflater2.inflate(layoutId2,null)
        val prefixtxt : TextView = view2.findViewById(R.id.prefixtxt)
        val fnametxt : TextView = view2.findViewById(R.id.fnametxt)
        val lnametxt : TextView = view2.findViewById(R.id.lnametxt)
        val usernametxt : TextView = view2.findViewById(R.id.usernametxt)
        val numberphonetxt : TextView = view2.findViewById(R.id.numberphonetxt)
        val idvhvtxt : TextView = view2.findViewById(R.id.idvhvtxt)
        val delbtn : TextView = view2.findViewById(R.id.delbtn)
        // Same id as idvhvtxt, so this resolves to the same TextView.
        val idvhvtxttp : TextView = view2.findViewById(R.id.idvhvtxt)
        val user : tableVHV = userList[position]
        prefixtxt.text = user.prefix
        fnametxt.text = user.fname
        lnametxt.text = user.lname
        usernametxt.text = user.username
        numberphonetxt.text = user.phonenumber
        idvhvtxt.text = user.vhvid
        // Read once when the row is bound; each click later deletes this key.
        val namevhv = idvhvtxttp.text.toString()
        delbtn.setOnClickListener(){
            FirebaseDatabase.getInstance().getReference("VHV").child(namevhv).removeValue()
        }
        return view2

    }

}
