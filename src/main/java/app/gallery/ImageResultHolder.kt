package app.gallery
