package com.obridor.pro.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The offline screen, opened when the server does not answer.
 */
public class downs extends AppCompatActivity {
}
