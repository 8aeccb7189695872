package bradadex.humains.humaninsu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class WhatStatus extends AppCompatActivity {
    String email;

    com.google.android.gms.ads.InterstitialAd interstitial;
    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);
        Button lifeButton=findViewById(R.id.b1);

        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        email = prefs.getString("email","Not Available");



        lifeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(WhatStatus.this,DetailsActivity.class);
                i.putExtra("details","Life insurance aids you in life stage planning where you can plan your life’s financial goals " +
                        "as per your convenience. It helps you plan for your life stage needs. Life Insurance not only provides for financial " +
                        "support in the event of untimely death but also acts as a long term investment. You can meet your goals, be it your " +
                        "children's education, their marriage, building your dream home or planning a relaxed retired life, according to your life stage and risk appetite. ");
                startActivity(i);

            }
        });

        Button generalButton=findViewById(R.id.b2);
        generalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(WhatStatus.this,DetailsActivity.class);
                i.putExtra("details","General Insurance, also known non-life insurance, protects all things we value most like our family " +
                        "and our health, our vehicle, house and other important valuables. There are multiple reasons why general insurance " +
                        "is considered very beneficial.");
                startActivity(i);

            }
        });

        Button healthButton=findViewById(R.id.b3);
        healthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(WhatStatus.this,DetailsActivity.class);
                i.putExtra("details","Health insurance is the primary vehicle that most consumers use to pay for medical and hospital bills. There is public health insurance such as Medicare and Medicaid, and there is private health insurance. Within the category of private health insurance, there are significant differences between a health managed organization (HMO) and a preferred provider organization (PPO) plan.");
                startActivity(i);

            }
        });

        Button motorButton=findViewById(R.id.b4);
        motorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(WhatStatus.this,DetailsActivity.class);
                i.putExtra("details","Motor insurance is one of the most popular general insurance policy in India . According to Indian law purchasing motor insurance is legally mandatory. ");
                startActivity(i);

            }
        });

        Button travelButton=findViewById(R.id.b5);
        travelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(WhatStatus.this,DetailsActivity.class);
                i.putExtra("details","Travel insurance provides a wide range of benefits for travelers. Firstly, it offers financial recovery for medical expenses that are incurred because of accidents and illnesses. Medical treatment is very costly in some countries, and those who sustain serious injuries may have to pay medical bills that amount to tens of thousands of dollars.");
                startActivity(i);

            }
        });
        Button homeButton=findViewById(R.id.b6);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(WhatStatus.this,DetailsActivity.class);
                i.putExtra("details","A Home Insurance is a type of Property Insurance which is used to protect an individual’s home against damages such as fire, theft, etc. It also provides coverage against accidents in the home.");
                startActivity(i);

            }
        });


        Button accountButton=findViewById(R.id.b7);
        accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!"Not Available".equals(email))
                {
                    Intent i=new Intent(WhatStatus.this,Main4Activity.class);
                    startActivity(i);
                    finish();
                }
                else
                {
                    Intent i=new Intent(WhatStatus.this,LoginActivity.class);
                    startActivity(i);
                    finish();
                }



            }
        });

        //FaceBook Banner Ads
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

// Request an ad
        bannerAd.loadAd();

        //Posting advertisemnets

        com.google.android.gms.ads.AdView mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        //interstitial

        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }

            }
        });



    }



}
